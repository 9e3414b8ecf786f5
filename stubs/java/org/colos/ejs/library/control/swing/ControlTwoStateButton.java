package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Replacement for the runtime library's two-state button: while its boolean "variable" is true it
 * shows "imageOn" and runs "actionOn", otherwise "imageOff" and "actionOff".
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlTwoStateButton() {
    button.addActionListener(e -> act(isOn() ? "actionOn" : "actionOff"));
  }

  public Object getObject() {
    return button;
  }

  private boolean isOn() {
    return bool(values.get("variable"));
  }

  protected void set(String property, Object value) {
    button.setIcon(icon(values.get(isOn() ? "imageOn" : "imageOff")));
    super.set(property, value);
  }
}
