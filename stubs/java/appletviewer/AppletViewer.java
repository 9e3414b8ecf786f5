package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Example applet host, a stand-in for the applet viewer that Java 17 no longer ships. Usage:
 * AppletViewer applet.class.Name [name=value ...]. The frame holds the applet; its code base is the
 * folder of the applet's compiled classes; closing the frame stops and destroys the applet.
 */
public class AppletViewer implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();
  private final URL codeBase;

  private AppletViewer(URL codeBase) {
    this.codeBase = codeBase;
  }

  public static void main(String[] args) throws Exception {
    Class<?> type = Class.forName(args[0]);
    Applet applet = (Applet) type.getDeclaredConstructor().newInstance();
    AppletViewer viewer = new AppletViewer(type.getProtectionDomain().getCodeSource().getLocation());
    for (int i = 1; i < args.length; i++) {
      String[] parameter = args[i].split("=", 2);
      viewer.parameters.put(parameter[0], parameter[1]);
    }
    applet.setStub(viewer);
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.add(applet);
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
  }

  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    return codeBase;
  }

  public URL getCodeBase() {
    return codeBase;
  }

  public String getParameter(String name) {
    return parameters.get(name);
  }

  public AppletContext getAppletContext() {
    return null;
  }

  public void appletResize(int width, int height) {}
}
