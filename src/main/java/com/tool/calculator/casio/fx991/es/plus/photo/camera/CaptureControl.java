package com.tool.calculator.casio.fx991.es.plus.photo.camera;

/** The capture controls of the camera screen (implemented by {@link CameraControl}). */
interface CaptureControl {
}
