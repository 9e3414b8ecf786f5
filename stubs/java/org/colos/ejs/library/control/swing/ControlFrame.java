package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/**
 * Replacement for the runtime library's frame element: a window. With "waitForReset" it shows only
 * after the first reset; with "exit" closing it ends the run.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean wasReset, captured;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        if (bool(values.get("exit"))) control.getSimulation().onExit();
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  protected Container container() {
    return frame.getContentPane();
  }

  protected void set(String property, Object value) {
    switch (property) {
      case "title":
        frame.setTitle(value.toString());
        break;
      case "size":
        String[] size = value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "background":
        frame.getContentPane().setBackground(color(value));
        break;
      case "visible":
      case "waitForReset":
        show();
        break;
      default:
        super.set(property, value);
    }
  }

  protected void reset() {
    wasReset = true;
    show();
  }

  private void show() {
    frame.setVisible(bool(values.get("visible")) && !captured && (wasReset || !bool(values.get("waitForReset"))));
  }

  /** Gives the window's content to an applet; the window itself never shows. */
  public Container capture() {
    captured = true;
    show();
    return frame.getContentPane();
  }
}
