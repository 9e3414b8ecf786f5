/*
 * Connects the public fields of a spring simulation model to an EJS Swing interface, with sliders,
 * buttons, a drawing of masses, springs and arrows, and plots against t. The constructor links
 * view and model in both directions, resets the model, builds every element on the event dispatch
 * thread and then registers one listener per shared variable. read(String) copies one named view
 * value into the model and re-enables pushing it back. propagateValues pushes model values to the
 * view for each variable whose flag is true. blockVariable clears a flag, and reset restores
 * literal element properties and every flag before the superclass reset runs.
 */
package users.ntnu.fkh.springsforce_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlSpringSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * This class is the view of the simulation.
 */
class springsforceView extends EjsControl implements View {
  /**
   * Used in propagateValues to report play and pause state, and registered as the "_simulation"
   * target so control scripts can reach it.
   */
  private springsforceSimulation _simulation;
  /**
   * Model whose public fields read and propagateValues access by name. It is obtained by casting
   * simulation.getModel(), so a model of another class would throw ClassCastException in the
   * constructor.
   */
  private springsforce _model;

  // GUI variables
  public Component drawingFrame;
  public JPanel buttonsPanel;
  public JSliderDouble sliderM2;
  public JSliderDouble sliderID;
  public JSliderDouble sliderM;
  public JSliderDouble sliderv0;
  public JPanel panel2;
  public JButton playPauseButton;
  public JButton init;
  public JButton resetButton;
  public JPanel panel;
  public DrawingPanel2D drawingPanel;
  /**
   * Each Set draws n elements, one per index of the model arrays bound to it in createControl.
   */
  public Set shapeSet;
  public Set springSet;
  public Set arrowSet;
  public Set arrowSet2;
  public Set shapeSet2;
  public Set arrowSetVx;
  public PlottingPanel2D plottingPanel;
  /**
   * Three trace sets plot vx2, F and vx against t, each with one trace per element.
   */
  public TraceSet traceSet;
  public TraceSet traceSetF;
  public TraceSet traceSetVx;

  /**
   * Constructor
   */
  public springsforceView(springsforceSimulation simulation, String viewName, Frame cFrame) {
    // The superclass receives the simulation, view name and parent frame before any element or
    // target exists.
    super(simulation, viewName, cFrame);
    _simulation = simulation;
    _model = (springsforce) simulation.getModel();
    // The back-reference lets model code reach this view.
    _model._view = this; // allows communication in both ways
    // Registering these targets lets action strings such as "_model._method_for_init_action()" in
    // createControl resolve to real objects.
    addTarget("_simulation", _simulation); // make easy to access simulation
    addTarget("_model", _model);
    // The model is reset before initialize and element creation, so bindings such as "n" or "xmin"
    // read filled values when the elements first appear.
    _model._resetModel(); // fill the model before creation
    initialize();
    // Propagation to the simulation stays off while the view is built, and is switched back on
    // only after the second update.
    setUpdateSimulation( false);
    try {
      // When jnlp.codebase is not set, getProperty returns null and the URL constructor throws.
      // The empty catch then leaves the codebase as it was and construction goes on.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); // controls know the code source when using WebStart
    }
    catch (Exception exc) {
    }
    // This first update runs before any element exists.
    update();
    // Swing components must be built on the event dispatch thread. From any other thread,
    // invokeAndWait blocks until createControl has finished, so the later steps can rely on the
    // elements existing.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      }
      catch (InvocationTargetException exc) {
        // Failures inside createControl are only printed, and construction goes on.
        exc.printStackTrace();
      }
      catch (InterruptedException exc) {
        // An interrupt while waiting is also only printed, and construction goes on.
        exc.printStackTrace();
      }
    }
    // Menu entries are added only after createControl, when the elements they refer to exist.
    addElementsMenuEntries();
    // This second update pushes the model values into the elements created just above.
    update();
    setUpdateSimulation( true);

    // Each call attaches the script apply("name") to one of the 29 shared variables. The same 29
    // names appear in read, the flag fields, propagateValues, blockVariable and reset, so a new
    // variable needs an entry in all six places.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("npt", "apply(\"npt\")");
    addListener("n", "apply(\"n\")");
    addListener("d", "apply(\"d\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("m", "apply(\"m\")");
    addListener("r", "apply(\"r\")");
    addListener("x2", "apply(\"x2\")");
    addListener("L0", "apply(\"L0\")");
    addListener("v0", "apply(\"v0\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vx2", "apply(\"vx2\")");
    addListener("k", "apply(\"k\")");
    addListener("L", "apply(\"L\")");
    addListener("F", "apply(\"F\")");
    addListener("scale", "apply(\"scale\")");
    addListener("id", "apply(\"id\")");
    addListener("mi", "apply(\"mi\")");
    addListener("ms", "apply(\"ms\")");
    addListener("ntrace", "apply(\"ntrace\")");
    addListener("M", "apply(\"M\")");
  }

  /**
   * Reads all input values from the view. Does nothing here.
   */
  public void read() {}

  /**
   * Reads the value of one variable from the view into the model
   * 
   * @param _name
   *          String
   */
  public void read(String _name) {
    // The tests are separate ifs, not else-if, but the names are distinct, so at most one block
    // runs. An unknown name changes nothing.
    if ("range".equals(_name)) {
      _model.range = getDouble("range");
      // Reading a value sets its flag back to true, so a variable blocked earlier is sent to the
      // view again by the next propagateValues.
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("npt".equals(_name)) {
      // Integer variables use getInt, and ms uses getString.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if ("n".equals(_name)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("d".equals(_name)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if ("x".equals(_name)) {
      // Array values are copied element by element into the existing model array, so the model
      // keeps its own array object. Only the shorter length is copied: a view array of 5 against a
      // model x of 3 copies 3 values, and a view array of 2 leaves x[2] unchanged. A value that is
      // not a double[] makes the cast throw.
      double[] array = (double[]) getValue("x").getObject();
      int size = array.length;
      if (size>_model.x.length) size = _model.x.length;
      for (int i = 0; i<size; i++) {
        _model.x[i] = array[i];
      }
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      // The y array follows the same bounded element-wise copy.
      double[] array = (double[]) getValue("y").getObject();
      int size = array.length;
      if (size>_model.y.length) size = _model.y.length;
      for (int i = 0; i<size; i++) {
        _model.y[i] = array[i];
      }
      __y_canBeChanged__ = true;
    }
    if ("m".equals(_name)) {
      // The m array is copied the same way, so model masses beyond the view array's length keep
      // their values.
      double[] array = (double[]) getValue("m").getObject();
      int size = array.length;
      if (size>_model.m.length) size = _model.m.length;
      for (int i = 0; i<size; i++) {
        _model.m[i] = array[i];
      }
      __m_canBeChanged__ = true;
    }
    if ("r".equals(_name)) {
      // The r array feeds the sizes of shapeSet.
      double[] array = (double[]) getValue("r").getObject();
      int size = array.length;
      if (size>_model.r.length) size = _model.r.length;
      for (int i = 0; i<size; i++) {
        _model.r[i] = array[i];
      }
      __r_canBeChanged__ = true;
    }
    if ("x2".equals(_name)) {
      // x2 gives the horizontal positions of shapeSet, arrowSet and arrowSet2, and is copied with
      // the same length limit.
      double[] array = (double[]) getValue("x2").getObject();
      int size = array.length;
      if (size>_model.x2.length) size = _model.x2.length;
      for (int i = 0; i<size; i++) {
        _model.x2[i] = array[i];
      }
      __x2_canBeChanged__ = true;
    }
    if ("L0".equals(_name)) {
      _model.L0 = getDouble("L0");
      __L0_canBeChanged__ = true;
    }
    if ("v0".equals(_name)) {
      _model.v0 = getDouble("v0");
      __v0_canBeChanged__ = true;
    }
    if ("vx".equals(_name)) {
      // vx and vx2 are the lengths of the magenta and red velocity arrows and the y values of two
      // traces.
      double[] array = (double[]) getValue("vx").getObject();
      int size = array.length;
      if (size>_model.vx.length) size = _model.vx.length;
      for (int i = 0; i<size; i++) {
        _model.vx[i] = array[i];
      }
      __vx_canBeChanged__ = true;
    }
    if ("vx2".equals(_name)) {
      double[] array = (double[]) getValue("vx2").getObject();
      int size = array.length;
      if (size>_model.vx2.length) size = _model.vx2.length;
      for (int i = 0; i<size; i++) {
        _model.vx2[i] = array[i];
      }
      __vx2_canBeChanged__ = true;
    }
    if ("k".equals(_name)) {
      // The k array is copied like the others but is not bound to any element in createControl.
      double[] array = (double[]) getValue("k").getObject();
      int size = array.length;
      if (size>_model.k.length) size = _model.k.length;
      for (int i = 0; i<size; i++) {
        _model.k[i] = array[i];
      }
      __k_canBeChanged__ = true;
    }
    if ("L".equals(_name)) {
      // The L array sets the horizontal extent of each spring in springSet.
      double[] array = (double[]) getValue("L").getObject();
      int size = array.length;
      if (size>_model.L.length) size = _model.L.length;
      for (int i = 0; i<size; i++) {
        _model.L[i] = array[i];
      }
      __L_canBeChanged__ = true;
    }
    if ("F".equals(_name)) {
      // The F array feeds both arrowSet lengths and traceSetF.
      double[] array = (double[]) getValue("F").getObject();
      int size = array.length;
      if (size>_model.F.length) size = _model.F.length;
      for (int i = 0; i<size; i++) {
        _model.F[i] = array[i];
      }
      __F_canBeChanged__ = true;
    }
    if ("scale".equals(_name)) {
      _model.scale = getDouble("scale");
      __scale_canBeChanged__ = true;
    }
    if ("id".equals(_name)) {
      _model.id = getInt("id");
      __id_canBeChanged__ = true;
    }
    if ("mi".equals(_name)) {
      _model.mi = getDouble("mi");
      __mi_canBeChanged__ = true;
    }
    if ("ms".equals(_name)) {
      // ms is the string used as the display format of sliderM.
      _model.ms = getString("ms");
      __ms_canBeChanged__ = true;
    }
    if ("ntrace".equals(_name)) {
      _model.ntrace = getInt("ntrace");
      __ntrace_canBeChanged__ = true;
    }
    if ("M".equals(_name)) {
      _model.M = getDouble("M");
      __M_canBeChanged__ = true;
    }

  }

  /**
   * A true flag means propagateValues sends that model value to the view. blockVariable sets it to
   * false, and read and reset set it back to true. Every flag starts true.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __L0_canBeChanged__ = true;
  private boolean __v0_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vx2_canBeChanged__ = true;
  private boolean __k_canBeChanged__ = true;
  private boolean __L_canBeChanged__ = true;
  private boolean __F_canBeChanged__ = true;
  private boolean __scale_canBeChanged__ = true;
  private boolean __id_canBeChanged__ = true;
  private boolean __mi_canBeChanged__ = true;
  private boolean __ms_canBeChanged__ = true;
  private boolean __ntrace_canBeChanged__ = true;
  private boolean __M_canBeChanged__ = true;

  /**
   * Send values to the interface
   */
  @Override
  public void propagateValues() {
    // Play and pause state are always sent, whatever the flags. playPauseButton is bound to
    // _isPaused.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each guarded setValue skips a variable whose flag was cleared by blockVariable, leaving the
    // view's value untouched.
    if (__range_canBeChanged__) setValue("range", _model.range);
    if (__xmin_canBeChanged__) setValue("xmin", _model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax", _model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin", _model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax", _model.ymax);
    if (__t_canBeChanged__) setValue("t", _model.t);
    if (__dt_canBeChanged__) setValue("dt", _model.dt);
    if (__size_canBeChanged__) setValue("size", _model.size);
    if (__npt_canBeChanged__) setValue("npt", _model.npt);
    if (__n_canBeChanged__) setValue("n", _model.n);
    if (__d_canBeChanged__) setValue("d", _model.d);
    // Array fields are handed to setValue as the model's own array references.
    if (__x_canBeChanged__) setValue("x", _model.x);
    if (__y_canBeChanged__) setValue("y", _model.y);
    if (__m_canBeChanged__) setValue("m", _model.m);
    if (__r_canBeChanged__) setValue("r", _model.r);
    if (__x2_canBeChanged__) setValue("x2", _model.x2);
    if (__L0_canBeChanged__) setValue("L0", _model.L0);
    if (__v0_canBeChanged__) setValue("v0", _model.v0);
    if (__vx_canBeChanged__) setValue("vx", _model.vx);
    if (__vx2_canBeChanged__) setValue("vx2", _model.vx2);
    if (__k_canBeChanged__) setValue("k", _model.k);
    if (__L_canBeChanged__) setValue("L", _model.L);
    if (__F_canBeChanged__) setValue("F", _model.F);
    if (__scale_canBeChanged__) setValue("scale", _model.scale);
    if (__id_canBeChanged__) setValue("id", _model.id);
    if (__mi_canBeChanged__) setValue("mi", _model.mi);
    if (__ms_canBeChanged__) setValue("ms", _model.ms);
    if (__ntrace_canBeChanged__) setValue("ntrace", _model.ntrace);
    if (__M_canBeChanged__) setValue("M", _model.M);

  }

  /**
   * Matching names clear their flag until the next read or reset. An unrecognised name has no
   * effect.
   */
  public void blockVariable(String _name) {
    if ("range".equals(_name)) __range_canBeChanged__ = false;
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
    if ("size".equals(_name)) __size_canBeChanged__ = false;
    if ("npt".equals(_name)) __npt_canBeChanged__ = false;
    if ("n".equals(_name)) __n_canBeChanged__ = false;
    if ("d".equals(_name)) __d_canBeChanged__ = false;
    if ("x".equals(_name)) __x_canBeChanged__ = false;
    if ("y".equals(_name)) __y_canBeChanged__ = false;
    if ("m".equals(_name)) __m_canBeChanged__ = false;
    if ("r".equals(_name)) __r_canBeChanged__ = false;
    if ("x2".equals(_name)) __x2_canBeChanged__ = false;
    if ("L0".equals(_name)) __L0_canBeChanged__ = false;
    if ("v0".equals(_name)) __v0_canBeChanged__ = false;
    if ("vx".equals(_name)) __vx_canBeChanged__ = false;
    if ("vx2".equals(_name)) __vx2_canBeChanged__ = false;
    if ("k".equals(_name)) __k_canBeChanged__ = false;
    if ("L".equals(_name)) __L_canBeChanged__ = false;
    if ("F".equals(_name)) __F_canBeChanged__ = false;
    if ("scale".equals(_name)) __scale_canBeChanged__ = false;
    if ("id".equals(_name)) __id_canBeChanged__ = false;
    if ("mi".equals(_name)) __mi_canBeChanged__ = false;
    if ("ms".equals(_name)) __ms_canBeChanged__ = false;
    if ("ntrace".equals(_name)) __ntrace_canBeChanged__ = false;
    if ("M".equals(_name)) __M_canBeChanged__ = false;
  }

  // --------------------------
  // Creation of the view elements
  // --------------------------
  private void createControl() {
    // An invisible 100x100 frame is created first and kept in no field.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty(
        "background", "green").setProperty("size", "100,100");
    // The main frame uses a border layout at 830x360. buttonsPanel sits at its south, and panel,
    // holding both drawings, at its north.
    drawingFrame = (java.awt.Component) addElement(new ControlFrame(), "drawingFrame").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("exit", "true").setProperty("waitForReset", "true").setProperty("title",
        "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("size", "830,360").getObject();
    // Sliders and panel2 are laid out left to right in this horizontal box.
    buttonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(), "buttonsPanel").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "drawingFrame").setProperty("layout",
        "HBOX").setProperty("borderType", "LOWERED_ETCHED").getObject();
    // Property values wrapped in % call model methods, bare names such as M or n refer to the
    // shared variables, and plain numbers are literals. The slider edits M from 1 up to a maximum
    // returned by the model, snapping to the closest tick.
    sliderM2 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "sliderM2").setProperty(
        "_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "M").setProperty(
        "minimum", "1").setProperty("maximum", "%_model._method_for_sliderM2_maximum()%").setProperty("format", "M=0.").setProperty(
        "ticks", "%_model._method_for_sliderM2_ticks()%").setProperty("closest", "true").getObject();
    // The slider selects id from 1 to n with n ticks, snapping to the closest. With n = 4 it
    // yields 1, 2, 3 or 4. Dragging it calls a model method.
    sliderID = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "sliderID").setProperty(
        "_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "id").setProperty(
        "minimum", "1").setProperty("maximum", "n").setProperty("format", "id=0").setProperty("ticks", "n").setProperty("closest",
        "true").setProperty("dragaction", "_model._method_for_sliderID_dragaction()").getObject();
    // The slider edits mi, and its label format comes from the model string ms, so the model
    // controls the displayed text.
    sliderM = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "sliderM").setProperty(
        "_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "mi").setProperty(
        "minimum", "1").setProperty("maximum", "%_model._method_for_sliderM_maximum()%").setProperty("format", "%ms%").setProperty(
        "ticks", "%_model._method_for_sliderM_ticks()%").setProperty("closest", "true").setProperty("dragaction",
        "_model._method_for_sliderM_dragaction()").getObject();
    // The slider edits v0 from 0.0, and its enabled state comes from a model method, so the model
    // decides when it can be moved.
    sliderv0 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "sliderv0").setProperty(
        "_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "v0").setProperty(
        "minimum", "0.0").setProperty("maximum", "%_model._method_for_sliderv0_maximum()%").setProperty("format", "Vi=0.00").setProperty(
        "enabled", "%_model._method_for_sliderv0_enabled()%").setProperty("dragaction", "_model._method_for_sliderv0_dragaction()").getObject();
    panel2 = (javax.swing.JPanel) addElement(new ControlPanel(), "panel2").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("layout", "HBOX").getObject();
    // The button is bound to _isPaused. The on state shows the play image and runs actionOn, the
    // off state shows the pause image and runs actionOff.
    playPauseButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(), "playPauseButton").setProperty(
        "_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel2").setProperty("variable", "_isPaused").setProperty(
        "imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn",
        "_model._method_for_playPauseButton_actionOn()").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif").setProperty(
        "actionOff", "_model._method_for_playPauseButton_actionOff()").getObject();
    // The init and reset buttons each run one model method when pressed.
    init = (javax.swing.JButton) addElement(new ControlButton(), "init").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty(
        "parent", "panel2").setProperty("text", "init").setProperty("action", "_model._method_for_init_action()").getObject();
    resetButton = (javax.swing.JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "panel2").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty(
        "action", "_model._method_for_resetButton_action()").getObject();
    panel = (javax.swing.JPanel) addElement(new ControlPanel(), "panel").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "drawingFrame").setProperty("layout",
        "HBOX").getObject();
    // Autoscale is off, so the visible region is exactly xmin to xmax by ymin to ymax. The square
    // setting keeps equal scales on both axes.
    drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel").setProperty(
        "_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "panel").setProperty(
        "autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty(
        "minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("square", "true").getObject();
    // Shape i is centred at (x2[i], y[i]) with width and height r[i].
    shapeSet = (org.opensourcephysics.drawing2d.Set) addElement(new ControlShapeSet2D(), "shapeSet").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("numberOfElements", "n").setProperty("x", "x2").setProperty(
        "y", "y").setProperty("sizeX", "r").setProperty("sizeY", "r").getObject();
    // Spring i starts at (x[i], y[i]) and extends horizontally by L[i], with zero vertical size
    // and coil radius size.
    springSet = (org.opensourcephysics.drawing2d.Set) addElement(new ControlSpringSet2D(), "springSet").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("numberOfElements", "n").setProperty("x", "x").setProperty(
        "y", "y").setProperty("sizeX", "L").setProperty("sizeY", "0").setProperty("radius", "size").getObject();
    // Arrow i starts at the shape position (x2[i], y[i]) with horizontal length F[i]. arrowSet2
    // starts at the same point with length vx2[i], drawn in red.
    arrowSet = (org.opensourcephysics.drawing2d.Set) addElement(new ControlArrowSet2D(), "arrowSet").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("numberOfElements", "n").setProperty("x", "x2").setProperty(
        "y", "y").setProperty("sizeX", "F").setProperty("sizeY", "0").getObject();
    arrowSet2 = (org.opensourcephysics.drawing2d.Set) addElement(new ControlArrowSet2D(), "arrowSet2").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("numberOfElements", "n").setProperty("x", "x2").setProperty(
        "y", "y").setProperty("sizeX", "vx2").setProperty("sizeY", "0").setProperty("lineColor", "RED").setProperty("fillColor", "RED").getObject();
    // The second shape set sits at (x[i], y[i]), the spring start points, with sizes returned by
    // model methods.
    shapeSet2 = (org.opensourcephysics.drawing2d.Set) addElement(new ControlShapeSet2D(), "shapeSet2").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("numberOfElements", "n").setProperty("x", "x").setProperty(
        "y", "y").setProperty("sizeX", "%_model._method_for_shapeSet2_sizeX()%").setProperty("sizeY", "%_model._method_for_shapeSet2_sizeY()%").getObject();
    // Magenta arrows of length vx[i] start at the spring start points.
    arrowSetVx = (org.opensourcephysics.drawing2d.Set) addElement(new ControlArrowSet2D(), "arrowSetVx").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("numberOfElements", "n").setProperty("x", "x").setProperty(
        "y", "y").setProperty("sizeX", "vx").setProperty("sizeY", "0").setProperty("lineColor", "MAGENTA").setProperty("fillColor", "MAGENTA").getObject();
    // The plotting panel sits beside drawingPanel inside panel and autoscales both axes.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel").setProperty(
        "_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("autoscaleX", "true").setProperty(
        "autoscaleY", "true").setProperty("title", "V(t), F(t)").setProperty("titleX", "t(s)").getObject();
    // One red trace per element plots vx2 against t, keeping ntrace traces and at most npt points
    // each, skipping repeated points. Whether points are joined comes from a model method.
    traceSet = (org.opensourcephysics.displayejs.TraceSet) addElement(new ControlTraceSet(), "traceSet").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("elementnumber", "n").setProperty("x", "t").setProperty(
        "y", "vx2").setProperty("memory", "ntrace").setProperty("maxpoints", "npt").setProperty("norepeat", "true").setProperty(
        "connected", "%_model._method_for_traceSet_connected()%").setProperty("color", "RED").getObject();
    // The force traces are scaled by scale on the y axis, always connected and drawn in blue, and
    // set no maxpoints.
    traceSetF = (org.opensourcephysics.displayejs.TraceSet) addElement(new ControlTraceSet(), "traceSetF").setProperty("_ejs_SecondAction_",
        "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("elementnumber", "n").setProperty("x", "t").setProperty(
        "y", "F").setProperty("sizey", "scale").setProperty("memory", "ntrace").setProperty("norepeat", "true").setProperty("connected",
        "true").setProperty("color", "BLUE").getObject();
    // The magenta traces plot vx against t with the same memory and point limits as traceSet.
    traceSetVx = (org.opensourcephysics.displayejs.TraceSet) addElement(new ControlTraceSet(), "traceSetVx").setProperty(
        "_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("elementnumber", "n").setProperty(
        "x", "t").setProperty("y", "vx").setProperty("memory", "ntrace").setProperty("maxpoints", "npt").setProperty("norepeat",
        "true").setProperty("connected", "%_model._method_for_traceSetVx_connected()%").setProperty("color", "MAGENTA").getObject();
  }

  /**
   * Reinitializes all the variables and elements to their initial state
   */
  @Override
  public void reset() {
    // Only literal properties are reapplied here. Properties bound to variables or model methods,
    // such as slider maxima, are left to the bindings.
    getElement("drawingFrame").setProperty("title", "Frame").setProperty("visible", "true");
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
    getElement("sliderM2").setProperty("minimum", "1").setProperty("format", "M=0.").setProperty("closest", "true");
    getElement("sliderID").setProperty("minimum", "1").setProperty("format", "id=0").setProperty("closest", "true");
    getElement("sliderM").setProperty("minimum", "1").setProperty("closest", "true");
    getElement("sliderv0").setProperty("minimum", "0.0").setProperty("format", "Vi=0.00");
    // Lookups with no setProperty, such as this one, change nothing.
    getElement("panel2");
    getElement("playPauseButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty(
        "imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("init").setProperty("text", "init");
    getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("panel");
    getElement("drawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true");
    getElement("shapeSet");
    getElement("springSet").setProperty("sizeY", "0");
    getElement("arrowSet").setProperty("sizeY", "0");
    getElement("arrowSet2").setProperty("sizeY", "0").setProperty("lineColor", "RED").setProperty("fillColor", "RED");
    getElement("shapeSet2");
    getElement("arrowSetVx").setProperty("sizeY", "0").setProperty("lineColor", "MAGENTA").setProperty("fillColor", "MAGENTA");
    getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("title", "V(t), F(t)").setProperty(
        "titleX", "t(s)");
    getElement("traceSet").setProperty("norepeat", "true").setProperty("color", "RED");
    getElement("traceSetF").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE");
    getElement("traceSetVx").setProperty("norepeat", "true").setProperty("color", "MAGENTA");
    // Every flag is restored, so all variables blocked since the last reset are propagated again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __L0_canBeChanged__ = true;
    __v0_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vx2_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __F_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __mi_canBeChanged__ = true;
    __ms_canBeChanged__ = true;
    __ntrace_canBeChanged__ = true;
    __M_canBeChanged__ = true;
    // The superclass reset runs last, after the element properties and flags are restored.
    super.reset();
  }
}
