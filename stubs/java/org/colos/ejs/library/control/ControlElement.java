package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

/**
 * Replacement for the runtime library's view element. A property set to a variable's name, or to
 * "%name%", follows that variable; "%target.method()%" is computed again at each update; any other
 * value is a literal. Action properties hold method calls.
 */
public abstract class ControlElement {
  protected EjsControl control;
  /** The current value of each property. */
  protected final Map<String, Object> values = new HashMap<>();
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private boolean setting;

  /** The visual object. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    if (property.equals("parent")) {
      control.getElement(value).addChild(this);
      return this;
    }
    boolean computed = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    String expression = computed ? value.substring(1, value.length() - 1) : value;
    if (computed || control.isVariable(value)) {
      bindings.put(property, expression);
      put(property, control.value(expression));
    }
    else {
      bindings.remove(property);
      put(property, value);
    }
    return this;
  }

  private void put(String property, Object value) {
    setting = true;
    try {
      values.put(property, value);
      set(property, value);
    }
    finally {
      setting = false;
    }
  }

  /** Shows a property's new value: a literal's text, or the variable's or method's value. */
  protected void set(String property, Object value) {
    if (property.equals("layout")) {
      Container container = container();
      container.setLayout("HBOX".equals(value) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout());
    }
  }

  void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      put(binding.getKey(), control.value(binding.getValue()));
    }
    refresh();
  }

  /** Runs after each update, once the properties follow their variables. */
  protected void refresh() {}

  protected void initialize() {}

  protected void reset() {
    initialize();
  }

  /** The user changed the property: its variable takes the value, then the action runs. */
  protected void changed(String property, Object value, String action) {
    if (!setting && control.change(bindings.get(property), value)) act(action);
  }

  /** Runs the action property's call, then the second action. */
  protected void act(String action) {
    control.invoke((String) values.get(action));
    control.invoke((String) values.get("_ejs_SecondAction_"));
  }

  protected Container container() {
    return (Container) getObject();
  }

  /** Places a child element, at its "position" in a border layout. */
  protected void addChild(ControlElement child) {
    String position = String.valueOf(child.values.getOrDefault("position", "center"));
    container().add((Component) child.getObject(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return Boolean.parseBoolean(String.valueOf(value));
  }

  protected static Color color(Object name) {
    try {
      return (Color) Color.class.getField(name.toString()).get(null);
    }
    catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No colour " + name);
    }
  }

  protected static ImageIcon icon(Object resource) {
    return resource == null ? null : new ImageIcon(ControlElement.class.getResource(resource.toString()));
  }
}
