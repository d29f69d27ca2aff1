/*
 * Declares an empty package-private interface with no methods.
 */
package com.tool.calculator.casio.fx991.es.plus.photo.camera;

interface CameraCallback {
}
