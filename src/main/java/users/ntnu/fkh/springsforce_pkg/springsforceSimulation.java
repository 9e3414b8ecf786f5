/*
 * Connects a springsforce model to its view and sets up playback. The constructor links model and
 * simulation both ways, creates the view and lets an applet capture drawingFrame. It then sets 20
 * frames per second and the model's steps per display, resets, rebuilds the description panel and
 * picks a locale. setViewLocale writes titles, slider formats and button images onto named view
 * elements, then runs the superclass version.
 */
package users.ntnu.fkh.springsforce_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class springsforceSimulation extends Simulation {

  public springsforceSimulation(springsforce model,String viewName,Frame parentFrame,URL codebase,boolean resetFirst) {
    videoUtil = new VideoUtil();

    // Reading a system property can throw, for example under a security manager, so any exception
    // is treated as not running under EJS.
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(codebase);
    setModel(model);
    model._simulation = this;
    // The new view is stored in the model's _view field and passed to setView in one expression.
    setView(model._view = new springsforceView(this,viewName,parentFrame));
    if(model._isApplet()) {
      model._getApplet().captureWindow(model,"drawingFrame");
    }
    setFPS(20);
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Autoplay ends up false either way; resetFirst only decides whether reset runs before or
    // after that call.
    if(resetFirst) {
      setAutoplay(false);
      reset();
    } 
    else {
      reset();
      setAutoplay(false);
    }    
    recreateDescriptionPanel();
    // A locale parameter on the applet takes priority; otherwise the current locale item is
    // applied again.
    if(model._getApplet()!=null && model._getApplet().getParameter("locale")!=null) {
      setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    } else {
      setLocaleItem(getLocaleItem(),false);
    }
  }

  public List<String> getWindowsList() {
    List<String> wl=new ArrayList<String>();
    wl.add("drawingFrame");
    return wl;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  protected void setViewLocale() {
    getView().getElement("drawingFrame").setProperty("title","Frame").setProperty("size","830,360");
    getView().getElement("buttonsPanel");
    getView().getElement("sliderM2").setProperty("format","M=0.");
    getView().getElement("sliderID").setProperty("format","id=0");
    getView().getElement("sliderM");
    getView().getElement("sliderv0").setProperty("format","Vi=0.00");
    getView().getElement("panel2");
    getView().getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("init").setProperty("text","init");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getView().getElement("panel");
    getView().getElement("drawingPanel");
    getView().getElement("shapeSet");
    getView().getElement("springSet");
    getView().getElement("arrowSet");
    getView().getElement("arrowSet2");
    getView().getElement("shapeSet2");
    getView().getElement("arrowSetVx");
    getView().getElement("plottingPanel").setProperty("title","V(t), F(t)").setProperty("titleX","t(s)");
    getView().getElement("traceSet");
    getView().getElement("traceSetF");
    getView().getElement("traceSetVx");
    
    super.setViewLocale();
  }
}
