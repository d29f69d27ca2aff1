/*
 * Abstract holder of one volatile ExpressionList, visible across threads once written.
 */
package app.units.convert2;

import app.model.ExpressionList;

abstract class
    CachedRef {
    
    volatile ExpressionList
    cachedBinding ;
    
}
