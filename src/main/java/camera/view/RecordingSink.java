/*
 * Package-private class holding one private file output stream field and no methods.
 */
package camera.view;

import java.io.FileOutputStream;

class RecordingSink {

    private FileOutputStream mOutputStream;

}
