/*
 * Abstract package-private base declaring a single private Math field, mathHelper.
 */
package app.table.ui;

abstract class TableBase {
    private Math mathHelper;
}
