/*
 * Package-private class carrying a single private boolean flag, which starts as false.
 */
package app.store;

class StoreFlag {

    private boolean enabled;
    
}
