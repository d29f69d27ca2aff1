/*
 * Two private methods that each return null without reading their exception or buffer arguments.
 */
package com.soltavik.core.security.event;

import java.nio.MappedByteBuffer;

final class EventBuffers {


    private InheritableThreadLocal threadLocalFor(final IllegalArgumentException error) {
        return null;
    }


    private TypeNotPresentException bufferError(final IllegalAccessException error, final MappedByteBuffer buffer) {
        return null;
    }
}
