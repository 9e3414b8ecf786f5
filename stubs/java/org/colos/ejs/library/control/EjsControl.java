package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * Replacement for the runtime library's control: keeps a view's variables, the targets of its
 * actions and its elements by name.
 */
public class EjsControl {
  /** The value of a variable. */
  public interface Value {
    Object getObject();
  }

  private final Simulation simulation;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  // The window name and parent frame change nothing here: an applet takes the window with captureWindow.
  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
  }

  public Simulation getSimulation() {
    return simulation;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** While false, what the user does in the elements is not passed on. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  // Resources are read from the class path, so the user's code base changes nothing here.
  public void setUserCodebase(URL codebase) {}

  // This replacement has no menu of elements.
  public void addElementsMenuEntries() {}

  /** The method runs when the user changes the variable in an element. */
  public void addListener(String variable, String method) {
    listeners.put(variable, method);
  }

  public void setValue(String name, boolean value) {
    variables.put(name, value);
  }

  public void setValue(String name, int value) {
    variables.put(name, value);
  }

  public void setValue(String name, double value) {
    variables.put(name, value);
  }

  public void setValue(String name, double[] value) {
    variables.put(name, value);
  }

  public void setValue(String name, String value) {
    variables.put(name, value);
  }

  public Value getValue(String name) {
    Object value = variables.get(name);
    return () -> value;
  }

  public double getDouble(String name) {
    return ((Number) variables.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return (int) Math.round(getDouble(name));
  }

  public String getString(String name) {
    return (String) variables.get(name);
  }

  /** Sets the variables before the elements show them; a view sends its model's values here. */
  public void propagateValues() {}

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /** Brings the user's change of a variable into the model. */
  public void apply(String variable) {
    ((View) this).read(variable);
  }

  boolean isVariable(String name) {
    return variables.containsKey(name);
  }

  /** The value of a variable, or the result of a method call such as "_model.f()". */
  Object value(String expression) {
    return expression.contains("(") ? invoke(expression) : variables.get(expression);
  }

  /** A change the user made: the variable takes the value, then its listener runs. */
  boolean change(String variable, Object value) {
    if (!updateSimulation) return false;
    if (variable != null) {
      variables.put(variable, value);
      invoke(listeners.get(variable));
    }
    return true;
  }

  /**
   * Calls "target.name()", or "name()" and "name(\"text\")" on this control or the simulation, and
   * gives back the result.
   */
  Object invoke(String call) {
    if (call == null) return null;
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    String name = call.substring(dot + 1, open);
    String argument = call.substring(open + 1, call.lastIndexOf(')')).replace("\"", "").trim();
    List<Object> candidates = dot < 0 ? List.of(this, simulation) : List.of(targets.get(call.substring(0, dot)));
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == (argument.isEmpty() ? 0 : 1)) {
          try {
            method.setAccessible(true);
            return argument.isEmpty() ? method.invoke(target) : method.invoke(target, argument);
          }
          catch (InvocationTargetException exc) {
            throw new RuntimeException(exc.getCause());
          }
          catch (IllegalAccessException exc) {
            throw new RuntimeException(exc);
          }
        }
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }
}
