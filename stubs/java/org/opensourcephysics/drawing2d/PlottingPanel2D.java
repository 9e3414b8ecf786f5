package org.opensourcephysics.drawing2d;

import java.awt.Dimension;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.opensourcephysics.displayejs.TraceSet;

/**
 * Stand-in for the library's plotting panel: a JFreeChart plot whose axes scale to its traces.
 */
public class PlottingPanel2D extends ChartPanel {
  public PlottingPanel2D() {
    super(new JFreeChart(null, null, new XYPlot(null, new NumberAxis(), new NumberAxis(), null), false));
    setPreferredSize(new Dimension(400, 270));
  }

  public void setTitle(String title) {
    getChart().setTitle(title);
  }

  public void setTitleX(String title) {
    getChart().getXYPlot().getDomainAxis().setLabel(title);
  }

  public void add(TraceSet traces) {
    XYPlot plot = getChart().getXYPlot();
    int index = plot.getDatasetCount();
    plot.setDataset(index, traces.data);
    plot.setRenderer(index, traces.renderer);
  }
}
