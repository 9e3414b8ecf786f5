package org.colos.ejs.library;

import java.net.URL;
import java.util.Locale;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Replacement for the runtime library's simulation: runs a model and refreshes its view from a Swing
 * timer.
 */
public abstract class Simulation {
  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().toLanguageTag());
  private final Timer timer = new Timer(50, e -> step());

  // Running under the authoring tool changes nothing in this replacement.
  public void setUnderEjs(boolean underEjs) {}

  // Resources are read from the class path, so the code base changes nothing here.
  public void setCodebase(URL codebase) {}

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  }

  /** Brings every variable back to its initial value and starts the run again. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  /** Starts the run again from the model's initialization. */
  public void initialize() {
    model._initializeModel();
    view.initialize();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  // This replacement has no description panel.
  public void recreateDescriptionPanel() {}

  // The flag has no use in this replacement.
  public void setLocaleItem(LocaleItem item, boolean flag) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  // The subclass sets the view's texts; this replacement translates nothing more.
  protected void setViewLocale() {}

  // captureWindow has already laid the window's content out in the applet.
  public void initEmersion() {}

  /** Stops the run; the desktop program also ends, while an applet leaves the JVM to its host. */
  public void onExit() {
    pause();
    if (!model._isApplet()) System.exit(0);
  }
}
