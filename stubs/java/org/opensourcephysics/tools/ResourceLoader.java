package org.opensourcephysics.tools;

/**
 * Replacement for the runtime library's resource loader: resources are read from the class path, so
 * the search paths change nothing.
 */
public class ResourceLoader {
  public static void addAppletSearchPath(String path) {}

  public static void addSearchPath(String path) {}
}
