package users.ntnu.fkh.springsforce_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * The model of the simulation: in each row a block of mass M and a ball of mass m[i] joined by a
 * spring of constant k[i] and natural length L0.
 */
public class springsforce extends Model {
  springsforceSimulation _simulation;
  springsforceView _view;

  public double range, xmin, xmax, ymin, ymax; // the world shown
  public double t, dt; // time and step
  public double size; // coil radius of the springs
  public int npt; // points kept in a trace
  public int n; // number of rows
  public double d; // distance between rows
  public double[] x, y, vx; // the blocks
  public double[] x2, vx2, m, r; // the balls
  public double[] k, L, F; // the springs: constant, length, force on the ball
  public double L0, v0, M; // natural length, initial velocity of the blocks, mass of the blocks
  public double scale; // scale of F in the plot
  public int id; // the row whose ball the m slider changes
  public double mi; // the mass of that ball
  public String ms; // the format of the m slider, naming that row
  public int ntrace; // earlier runs kept by the traces

  public static void main(String[] _args) {
    new springsforce(null, null, null, null, _args, true);
  }

  public springsforce(String _viewName, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _args, boolean _resetFirst) {
    super(_applet);
    new springsforceSimulation(this, _viewName, _parentFrame, _codebase, _resetFirst);
  }

  public springsforceSimulation _getSimulation() { return _simulation; }
  public springsforceView _getView() { return _view; }
  public int _getPreferredStepsPerDisplay() { return 1; }
  public void _reset() { _simulation.reset(); }
  public void _initialize() { _simulation.initialize(); }

  public void _resetModel() {
    range = 12.0;
    xmin = -2.0;
    xmax = xmin + range;
    t = 0.0;
    dt = 0.05;
    size = 0.2;
    npt = 400;
    n = 5;
    d = 1.5;
    ymin = -d;
    ymax = n * d;
    L0 = 2.0;
    v0 = 1.0;
    M = 2.0;
    scale = 0.25;
    id = 1;
    ntrace = 1;
    x = new double[n];
    y = new double[n];
    vx = new double[n];
    x2 = new double[n];
    vx2 = new double[n];
    m = new double[n];
    r = new double[n];
    k = new double[n];
    L = new double[n];
    F = new double[n];
    for (int i = 0; i < n; i++) {
      y[i] = (n - 1 - i) * d; // row 1 on top
      m[i] = 1 + i;
      k[i] = 2 + 2 * i;
    }
    mi = m[id - 1];
    _updateModel(); // the derived variables' initial values
  }

  protected void _initializeModel() {
    t = 0;
    for (int i = 0; i < n; i++) {
      x[i] = 0; // the spring at its natural length
      x2[i] = L0;
      vx[i] = v0; // the block pushed, the ball at rest
      vx2[i] = 0;
    }
  }

  // Newton's second law for row i, by a fourth-order Runge-Kutta step of the state {x, vx, x2, vx2}
  protected void _stepModel() {
    for (int i = 0; i < n; i++) {
      double[] s = { x[i], vx[i], x2[i], vx2[i] };
      double[] k1 = rate(i, s, s, 0), k2 = rate(i, s, k1, dt / 2), k3 = rate(i, s, k2, dt / 2), k4 = rate(i, s, k3, dt);
      for (int j = 0; j < 4; j++) s[j] += dt / 6 * (k1[j] + 2 * k2[j] + 2 * k3[j] + k4[j]);
      x[i] = s[0];
      vx[i] = s[1];
      x2[i] = s[2];
      vx2[i] = s[3];
    }
    t += dt;
  }

  // The rate of change of row i's state at s + h * rate
  private double[] rate(int i, double[] s, double[] rate, double h) {
    double[] at = new double[4];
    for (int j = 0; j < 4; j++) at[j] = s[j] + h * rate[j];
    double force = force(i, at[2] - at[0]);
    return new double[] { at[1], -force / M, at[3], force / m[i] };
  }

  // Hooke's law: the force of row i's spring on its ball, at the given length
  private double force(int i, double length) {
    return k[i] * (L0 - length);
  }

  protected void _updateModel() {
    ms = "'m" + id + "='0.";
    for (int i = 0; i < n; i++) {
      L[i] = x2[i] - x[i];
      F[i] = force(i, L[i]);
      r[i] = 0.4 * Math.cbrt(m[i]);
    }
  }

  // Masses take the whole values from 1 up: one tick for each
  public double _method_for_sliderM2_maximum() { return 10; }
  public int _method_for_sliderM2_ticks() { return (int) _method_for_sliderM2_maximum(); }
  public double _method_for_sliderM_maximum() { return 10; }
  public int _method_for_sliderM_ticks() { return (int) _method_for_sliderM_maximum(); }
  public double _method_for_sliderv0_maximum() { return range / 4; }

  // v0 is the run's initial velocity only until the run leaves t = 0
  public boolean _method_for_sliderv0_enabled() { return t == 0; }

  public void _method_for_sliderID_dragaction() { mi = m[id - 1]; }
  public void _method_for_sliderM_dragaction() { m[id - 1] = mi; }
  public void _method_for_sliderv0_dragaction() {
    for (int i = 0; i < n; i++) vx[i] = v0;
  }

  public void _method_for_playPauseButton_actionOn() { _simulation.play(); }
  public void _method_for_playPauseButton_actionOff() { _simulation.pause(); }
  public void _method_for_init_action() { _initialize(); }
  public void _method_for_resetButton_action() { _reset(); }

  // The block's width grows with its mass
  public double _method_for_shapeSet2_sizeX() { return d / 3 * Math.sqrt(M); }
  public double _method_for_shapeSet2_sizeY() { return d / 3; }

  // The points are joined while the step is short enough to follow the curve
  public boolean _method_for_traceSet_connected() { return dt < 0.1; }
  public boolean _method_for_traceSetVx_connected() { return dt < 0.1; }
}
