// Stand-in for the page host that loads applets (a browser with an applet plug-in), which these
// machines lack. It plays that host and no more: it puts an applet into a frame, gives it the
// working folder as its codebase, calls init() and start(), and stop() when the frame closes.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class AppletHost {
  /** Starts the applet of the class named by the first argument (branozo.ballisticsApplet if none). */
  public static void main(String[] args) throws ReflectiveOperationException, MalformedURLException {
    String className = args.length > 0 ? args[0] : "branozo.ballisticsApplet";
    launch((Applet) Class.forName(className).getDeclaredConstructor().newInstance());
  }

  /** Puts the applet into a new frame, then inits, starts and shows it. */
  public static JFrame launch(Applet applet) throws MalformedURLException {
    URL codebase = Paths.get("").toAbsolutePath().toUri().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return codebase; }

      public URL getCodeBase() { return codebase; }

      // Every parameter is null here, unlike a browser host, which returns the values of the
      // applet's param tags.
      public String getParameter(String name) { return null; }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame(applet.getClass().getName());
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.add(applet);
    frame.setSize(800, 500);
    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }
}
