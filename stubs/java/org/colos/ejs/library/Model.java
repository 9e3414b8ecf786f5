package org.colos.ejs.library;

/**
 * Replacement for the runtime library's model: the base of a simulation's model, with the hooks that
 * its Simulation calls.
 */
public abstract class Model {
  private final LauncherApplet applet;

  protected Model(LauncherApplet applet) {
    this.applet = applet;
  }

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  public Simulation getSimulation() {
    return _getSimulation();
  }

  public boolean _isApplet() {
    return applet != null;
  }

  public LauncherApplet _getApplet() {
    return applet;
  }

  /** Gives every variable its initial value. */
  public abstract void _resetModel();

  /** Runs the initialization: the state the run starts from. */
  protected abstract void _initializeModel();

  /** Advances the model one step. */
  protected abstract void _stepModel();

  /** Runs the fixed relations: what follows from the other variables. */
  protected abstract void _updateModel();
}
