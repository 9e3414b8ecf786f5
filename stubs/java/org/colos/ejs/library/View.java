package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * Replacement for the runtime library's view: what a Simulation calls on its view.
 */
public interface View {
  ControlElement getElement(String name);

  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);

  void reset();

  void initialize();

  void update();
}
