/*
 * Starts the springsforce model as an applet. A static block turns off five optional OSP tools.
 * init adds resource search paths, builds the model with its simulation and view, then calls
 * initEmersion. The other methods pass reset, initialize and stop on to the model.
 */
package users.ntnu.fkh.springsforce_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class springsforceApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool      = false;
    OSPRuntime.loadDataTool       = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool  = false;
  }

  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");


    // With a parent frame, the model gets the window name drawingFrame and that frame; without
    // one, both are passed as null.
    if(getParentFrame() != null) {
      _model = new springsforce("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
   else {
      _model = new springsforce(null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
   }
    _simulation.initEmersion();
  }

  public void _reset() { ((springsforce)_model)._reset(); }
  public void _initialize() { ((springsforce)_model)._initialize(); }
  public void stop() { _model.getSimulation().onExit(); }
}
