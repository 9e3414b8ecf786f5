package org.opensourcephysics.display;

/**
 * Replacement for the runtime library's settings: this replacement has none of the optional tools,
 * so the flags are only kept.
 */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;
}
