/*
 * Supplies the tasks to run for one kind of expression.
 */
package calc.result;

import java.util.List;

public interface FeatureProvider {
    List<FeatureItem> getTasks();
}
