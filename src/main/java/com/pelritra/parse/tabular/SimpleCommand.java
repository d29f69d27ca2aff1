/*
 * Command carrying only a name; Tabular.parseRows skips such tokens before a table's first row.
 */
package com.pelritra.parse.tabular;

import com.pelritra.parse.Command;

public abstract class SimpleCommand extends Command {
    public SimpleCommand(String name) {
        super(name);
    }
}
