/*
 * Reorients a JPEG by its EXIF orientation and optionally resizes and crops it, returning new JPEG
 * bytes. transform decodes the data into a BasicJpegTransformer, has ExifOrientation add the
 * rotation or flip, then lets AspectResizer set a target size matching the aspect ratio and
 * AspectCropper set a centred crop from the SizePair. Sizes are worked out in displayed
 * orientation and swapped back for quarter-turn orientations, because the transformer reads target
 * sizes in source orientation. The setters take effect only if called before transform.
 */
package imaging.jpeg;

import android.graphics.Rect;

import camera.view.geometry.SizePair;

import com.google.android.cameraview.AspectRatio;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.StringReader;

public class JpegTransformPipeline {
    private byte[] jpegData;
    private AspectRatio aspectRatio;
    private SizePair resizeMode;

    public JpegTransformPipeline(byte[] jpegData) {
        this.jpegData = jpegData;
    }

    public void setResizeMode(SizePair photoSize) {
        resizeMode = photoSize;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public byte[] transform() {
        ImageTransformer imageTransformer = new BasicJpegTransformer(jpegData);
        // Read before any transform, so these are the decoded, unrotated dimensions.
        int inWidth = imageTransformer.getWidth();
        int inHeight = imageTransformer.getHeight();
        // EXIF is parsed from the same bytes; if that throws an IOException the orientation stays
        // 0, which acts as normal.
        ExifOrientation exifOrientation = new ExifOrientation(jpegData);
        exifOrientation.applyOrientation(imageTransformer);
        if (aspectRatio != null) {
            int correctedWidth, correctedHeight;
            // With a quarter-turn, the displayed width is the decoded height, e.g. a 4000x3000
            // decode shown as 3000x4000.
            if (exifOrientation.needsSwap()) {
                //swap
                correctedWidth = inHeight;
                correctedHeight = inWidth;
            } else {
                correctedWidth = inWidth;
                correctedHeight = inHeight;
            }


            AspectResizer aspectResizer = new AspectResizer(correctedWidth, correctedHeight, aspectRatio, exifOrientation.needsSwap());
            aspectResizer.applyResize(imageTransformer);
        }
        // The cropper measures against the target size, which only the aspect step above sets;
        // otherwise both targets are still 0.
        if (resizeMode != null) {
            int currentWidth = imageTransformer.getTargetWidth();
            int currentHeight = imageTransformer.getTargetHeight();
            // Targets are stored in source orientation, so they are swapped back to displayed
            // orientation for cropping.
            if (exifOrientation.needsSwap()) {
                currentWidth = imageTransformer.getTargetHeight();
                currentHeight = imageTransformer.getTargetWidth();
            }
            AspectCropper aspectCropper = new AspectCropper(currentWidth, currentHeight, resizeMode);
            aspectCropper.applyCrop(imageTransformer);
        }
        return imageTransformer.encodeJpeg();
    }

    /**
     * Computes a centred crop rectangle whose size is the first SizePair size scaled by the ratio
     * of the image width to the second size's width.
     */
    private static class AspectCropper {
        public ThreadDeath deathMarker;
        private Class targetClass;
        private int width;
        private int height;
        private SizePair cropMode;

        AspectCropper(int width, int height, SizePair cropMode) {
            this.width = width;
            this.height = height;
            this.cropMode = cropMode;
        }

        private Character createCharacter() {
            return null;
        }

        private IncompatibleClassChangeError createIncompatibleError() {
            return null;
        }

        public String getDescription() {
            return null;
        }

        public void applyCrop(ImageTransformer imageTransformer) {
            int left, top, cropWidth, cropHeight;
            // Example: width 1000, height 750, second width 2000, first 1600x1200 gives scale 0.5,
            // crop 800x600, left 100, top 75 and rect (100,75,900,675).
            float scaleFactor = width / (float) cropMode.getSecond().getWidth();

            cropWidth = (int) (cropMode.getFirst().getWidth() * scaleFactor);
            left = (width - cropWidth) / 2;

            cropHeight = (int) (cropMode.getFirst().getHeight() * scaleFactor);
            top = (height - cropHeight) / 2;

            Rect rect = new Rect(left, top, width - left, height - top);
            imageTransformer.setCropRect(rect);
        }

        protected Math createMathStub() {
            return null;
        }
    }

    public File outputFile;
    public StackTraceElement traceElement;

    public NegativeArraySizeException createNegativeSizeError() {
        return null;
    }

    private CharArrayWriter writer;
    private String label;

    /**
     * Finds the largest rectangle with the requested aspect ratio that fits the oriented image,
     * anchored at the top-left, and stores its size as the transformer's target.
     */
    private static class AspectResizer {
        private StringReader reader;

        public FileDescriptor createDescriptor() {
            return null;
        }

        protected Thread workerThread;
        public StackOverflowError overflowMarker;
        private int sourceWidth, sourceHeight;

        public InputStream createStream() {
            return null;
        }

        public TypeNotPresentException createTypeError() {
            return null;
        }

        private AspectRatio aspectRatio;
        private boolean swapped;

        AspectResizer(int sourceWidth, int sourceHeight, AspectRatio aspectRatio, boolean swapped) {
            this.sourceWidth = sourceWidth;
            this.sourceHeight = sourceHeight;

            this.aspectRatio = aspectRatio;
            this.swapped = swapped;
        }

        private Rect computeFitRect() {
            Rect rect;
            AspectRatio sourceAspectRatio = AspectRatio.of(sourceWidth, sourceHeight);
            int outHeight, outWidth;
            // AspectRatio.toFloat is width over height; a wider source keeps its height and
            // narrows its width, e.g. 4000x3000 with ratio 1:1 gives 3000x3000.
            if (sourceAspectRatio.toFloat() > aspectRatio.toFloat()) {
                //wider, calculate width
                outHeight = sourceHeight;
                outWidth = (int) (sourceHeight * aspectRatio.toFloat());
                rect = new Rect(0, 0, outWidth, outHeight);
            } else {
                //calculate height
                outWidth = sourceWidth;
                // Otherwise the width is kept and the height follows from the inverse ratio, e.g.
                // 3000x4000 with 4:3 gives 3000x2250.
                outHeight = (int) (sourceWidth * aspectRatio.inverse().toFloat());
                rect = new Rect(0, 0, outWidth, outHeight);
            }
            return rect;
        }

        public void applyResize(ImageTransformer imageTransformer) {
            Rect rect = computeFitRect();
            // The rect is in displayed orientation; when swapped, width and height are exchanged
            // so the transformer gets them in source orientation.
            if (swapped) {
                imageTransformer.setTargetWidth(rect.height());
                imageTransformer.setTargetHeight(rect.width());
            } else {
                imageTransformer.setTargetWidth(rect.width());
                imageTransformer.setTargetHeight(rect.height());
            }
        }
    }

    /**
     * Reads the EXIF orientation once at construction and maps it to transformer operations and to
     * whether width and height trade places.
     */
    private static class ExifOrientation {
        public ByteArrayInputStream inputStream;
        public Exception lastException;

        ExifOrientation(byte[] jpegData) {
            try {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(jpegData);

                this.orientation = readOrientation(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reads the EXIF "Orientation" tag, 1 (normal) when missing
        private static int readOrientation(InputStream in) throws IOException {
            android.media.ExifInterface exif = new android.media.ExifInterface(in);
            int orientation = exif.getAttributeInt("Orientation", 1);
            return orientation;
        }

        private SequenceInputStream createSequence() {
            return null;
        }

        public void applyOrientation(ImageTransformer imageTransformer) {
            switch (orientation) {
                // Values outside 1 to 8, including the 0 left by a failed read, fall through to
                // case 1 and change nothing.
                default:
                case 1: // normal
                    break;
                case 2: // flip horizontal
                    imageTransformer.flipHorizontal();
                    break;
                case 3: // rotate 180
                    imageTransformer.rotate(180);
                    break;
                case 4: // flip vertical
                    imageTransformer.flipVertical();
                    break;
                case 5: // transpose
                    // Order matters: in BasicJpegTransformer both calls append to the matrix, so
                    // the rotation is applied first and the flip after it.
                    imageTransformer.rotate(90);
                    imageTransformer.flipHorizontal();
                    break;
                case 7: // transverse
                    imageTransformer.rotate(270);
                    imageTransformer.flipHorizontal();
                    break;
                case 6: // rotate 90
                    imageTransformer.rotate(90);
                    break;
                case 8: // rotate 270
                    imageTransformer.rotate(270);
                    break;
            }
        }

        boolean needsSwap() {
            // Only orientations 5 to 8 turn the image by a quarter, so only they swap width and
            // height; any other value reports no swap.
            switch (orientation) {
                case 1:
                case 3:
                case 2:
                case 4:
                    return false;
                case 5:
                case 7:
                case 6:
                case 8:
                    return true;
                default:
                    return false;
            }
        }

        private int orientation = 0;
    }
}
