// Stand-in for the runtime library's OSPRuntime (org.opensourcephysics.display), written from the
// calls in src/main/java/branozo.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Which of the library's tools a program loads; this stand-in has none of them. */
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /**
   * Sets the Swing look and feel by its name (Metal, Nimbus, ...) or class name, and whether
   * frames and dialogs take its decorations. An unknown name leaves the look and feel as it is.
   */
  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    // Returns nothing, unlike the library's, which reports whether it succeeded.
    String className = lookAndFeel;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(lookAndFeel)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Unknown look and feel: " + lookAndFeel);
      return;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
