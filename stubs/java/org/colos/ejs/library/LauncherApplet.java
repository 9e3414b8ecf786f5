package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Replacement for the runtime library's applet: shows a simulation's window inside the applet.
 */
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the view's window into the applet, so that window never opens. */
  public void captureWindow(Model model, String name) {
    setContentPane(((ControlFrame) model._getView().getElement(name)).capture());
  }
}
