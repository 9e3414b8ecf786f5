package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Replacement for the runtime library's button element: a button with a text or an image that runs
 * its "action".
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> act("action"));
  }

  public Object getObject() {
    return button;
  }

  protected void set(String property, Object value) {
    if (property.equals("text")) button.setText(value.toString());
    else if (property.equals("image")) button.setIcon(icon(value));
    else super.set(property, value);
  }
}
