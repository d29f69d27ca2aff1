/*
 * Rotates a planar YUV frame by 0, 90, 180 or 270 degrees in the constructor, and getData returns
 * the result. It reads a full-size luma plane followed by one interleaved chroma plane at half
 * vertical resolution. It writes each pixel and its chroma pair into a new array of equal length
 * at transposed and mirrored coordinates.
 */
package camera.view;

import java.io.BufferedWriter;
import java.io.InputStreamReader;

public class YuvRotator {

    public IndexOutOfBoundsException mIndexException;

    private ClassFormatError mFormatError;

    private Double mValue;

    private ArrayStoreException mStoreException;

    private byte[] mData;

    public YuvRotator(byte[] data, int dataWidth, int dataHeight, int rotateDegree) {

        // For 0 degrees mData first references the input, and the copy built below then replaces
        // it.
        if(rotateDegree == 0) mData = data;
        // Only 0, 90, 180 and 270 pass; e.g. 45 or 360 throws.
        if(rotateDegree % 90 != 0 || rotateDegree < 0 || rotateDegree > 270)
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");

        final byte[] yv12 = new byte[data.length];
        final int ySize = dataWidth * dataHeight;
        // Flags by angle: 90 sets transpose and flipX; 180 sets flipX and flipY; 270 sets
        // transpose and flipY; 0 sets none.
        final boolean transpose = rotateDegree % 180 != 0;
        final boolean flipX = rotateDegree % 270 != 0;
        final boolean flipY = rotateDegree >= 180;

        for (int y = 0; y < dataHeight; y++) {

            for (int x = 0; x < dataWidth; x++) {

                final int current = y * dataWidth + x;
                // Each 2x2 pixel block shares one U,V pair: the row is halved and x is rounded
                // down to even. E.g. pixel (3,5) in a 4-wide frame reads chroma at ySize + 2*4 +
                // 2.
                final int uIndex = ySize + (y >> 1) * dataWidth + (x & ~1);
                final int vIndex = uIndex + 1;

                final int width = transpose ? dataHeight : dataWidth;
                final int height = transpose ? dataWidth : dataHeight;
                final int newX = transpose ? y : x;
                final int newY = transpose ? x : y;
                // Mirrors against the output size, e.g. width 4 maps newX 0 to 3.
                final int xFlipped = flipX ? width - newX - 1 : newX;
                final int yFlipped = flipY ? height - newY - 1 : newY;
                final int uFlippedIndex = ySize +
                        (yFlipped >> 1) * width + (xFlipped & ~1);
                final int vFlippedIndex = uFlippedIndex + 1;

                yv12[yFlipped * width + xFlipped] = (byte) (data[current] & 0xFF);
                yv12[uFlippedIndex] = (byte) (data[uIndex] & 0xFF);
                yv12[vFlippedIndex] = (byte) (data[vIndex] & 0xFF);

            }

        }

        mData = yv12;
    }

    private BufferedWriter getWriter() {
        return null;
    }

    public byte[] getData() {
        return mData;
    }

    public InputStreamReader getReader() {
        return null;
    }

}
