package org.colos.ejs.library.utils;

/**
 * Replacement for the runtime library's video tool: this replacement records no video.
 */
public class VideoUtil {
}
