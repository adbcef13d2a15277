/*
 * Builds and owns the chart's parts (series, tools, titles, legend, axes, walls, page, panel,
 * exports, imports and printer), lays them out, draws them and routes mouse input to them. paint
 * swaps in a canvas and lets the panel shrink the area. internalDraw then fits titles and legend,
 * walls, axes and series margins, and draws the series between PAINTING and PAINTED tool events. A
 * mouse press goes to listeners, tools and series first, then a hit test picks the host callback
 * and may start zooming or panning. Later moves and releases drive those. The first zoom or pan
 * saves the standard axes' scales so restoreAxisScales can put them back. readObject and the
 * constructor build default parts, and readResolve points every part back at this chart.
 */
package com.talverex.teechart;

import com.talverex.teechart.axis.AllAxisSavedScales;
import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.axis.AxisLabelStyle;
import com.talverex.teechart.axis.AxisSavedScales;
import com.talverex.teechart.data.DataSeriesSource;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.ITeeEventListener;
import com.talverex.teechart.events.TeeEvent;
import com.talverex.teechart.events.TeeEventListeners;
import com.talverex.teechart.events.TeeMouseEvent;
import com.talverex.teechart.exports.Exports;
import com.talverex.teechart.functions.Function;
import com.talverex.teechart.imports.Imports;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.misc.ERMode;
import com.talverex.teechart.misc.MathUtils;
import com.talverex.teechart.printer.Printer;
import com.talverex.teechart.styles.HorizontalAxis;
import com.talverex.teechart.styles.Margins;
import com.talverex.teechart.styles.MouseClicked;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesCollection;
import com.talverex.teechart.styles.SeriesEvent;
import com.talverex.teechart.styles.SeriesEventStyle;
import com.talverex.teechart.styles.ValueList;
import com.talverex.teechart.styles.VerticalAxis;
import com.talverex.teechart.tools.Tool;
import com.talverex.teechart.tools.ToolsCollection;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.beans.Beans;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This object contains all the Panel, Series, Tools, Axis, Header, Footer,
 * Legend, Aspect, Walls, Page, Axes, Exports and Imports objects.
 */
public class Chart extends TeeBase implements IBaseChart, Serializable,
		Cloneable {

	/** 3D Properties of the chart */
	protected Aspect aspect;

	/**
	 * When false, doBaseInvalidate neither marks the canvas dirty nor notifies the host. paint
	 * clears it while drawing and restores the prior value in its finally block, and readResolve
	 * sets it true.
	 */
	private transient boolean autoRepaint;

	/**
	 * Listeners, tools, series or the host can set this through setCancelMouse while a mouse event
	 * is being dispatched. broadcastEvent then stops delivering that mouse event, and mousePressed
	 * and mouseReleased clear it again.
	 */
	transient boolean cancelMouse;

	/**
	 * Records whether the current press was consumed by the legend, a click handler, the host or a
	 * zoom or pan start. When it is still false after the hit test, mousePressed gives the host
	 * its background check.
	 */
	protected transient boolean iClicked;

	/** Collection of axis */
	protected Axes axes;

	/**
	 * The canvas used for drawing and for text measuring. paint replaces it for the length of one
	 * drawing. canClip, recalcWidthHeight, multiLineTextWidth and setBrushCanvas use it directly,
	 * so it must be set before layout or measuring.
	 */
	protected transient IGraphics3D graphics3D;

	protected transient ChartPen legendPen;

	/** Panel */
	private Panel panel;

	/** Exports */
	private transient Exports export;

	/** Imports */
	private transient Imports imports;

	/**
	 * While printing, canDrawPanelBack reads its print-panel-background setting, and paint reads
	 * its own printing flag.
	 */
	private Printer printer;

	/** Legend area */
	protected Legend legend;

	/** The Main Title */
	private Header header;

	/** SubTitle */
	private Header subHeader;

	/** Footer */
	private Footer footer;

	/** SubFoot */
	private Footer subFooter;

	/** The "walls" for 3D. */
	private Walls walls;

	/** Collection of series */
	protected SeriesCollection series;

	/** Collection of tools */
	private ToolsCollection tools;

	/**
	 * A MaxPointsPerPage above zero turns on paging. getNumPages counts pages from it, and
	 * internalMinMax limits the paged axis to the points of the current page.
	 */
	protected Page page;

	/**
	 * True means no saved scales are pending. The first zoom or pan stores the standard axes'
	 * scales in savedScales and clears this flag, and restoreAxisScales puts the scales back and
	 * sets it again.
	 */
	protected transient boolean restoredAxisScales;

	/**
	 * Created on first use by getToolTip.
	 */
	private transient ToolTip toolTip;

	/**
	 * Set only through setPrinting. canDrawPanelBack and canClip read it.
	 */
	protected transient boolean printing;

	/** Tooltip shown over the chart control. */
	public final class ChartToolTip {

		private ToolTip tool;
		private IChart chartControl;
		private String text;

		/**
		 * The host is captured once, when the tooltip is built, so a later setParent on the chart
		 * does not reach it. The initial delay starts at 500.
		 */
		public ChartToolTip(Chart chart) {
			chartControl = chart.parent;
			tool = new ToolTip(chart);
			tool.setInitialDelay(500);
		}

		public int getInitialDelay() {
			return tool.getInitialDelay();
		}

		public void setInitialDelay(int value) {
			tool.setInitialDelay(value);
		}

		public String getText() {
			return text;
		}

		public void setText(String value) {
			text = setStringProperty(text, value);
		}

		/**
		 * Hands the wrapped ToolTip and the current text to the host, then activates it, so the
		 * tooltip must be built from a chart that has a parent.
		 */
		public void show() {
			chartControl.setToolTip(tool, getText());
			tool.setActive(true);
		}

		public void hide() {
			tool.setActive(false);
		}
	}

	/** The display bounds or chart rectangle */
	protected Rectangle chartBounds = new Rectangle();

	/**
	 * The usable chart rectangle inside the chartBounds (or display bounds) of
	 * the chart.
	 * 
	 * The chart rectangle is the area where the chart series and the axes are
	 * visible.
	 * 
	 * The size and position of the chart rectangle changes depending on the
	 * Walls properties, the 3D visible properties, the legend position and
	 * size, the number of axes and their labels and other properties.
	 */
	protected Rectangle chartRect = new Rectangle();

	/**
	 * Limits 3D Series in width relative to the Chart3DPercent property of the
	 * Aspect property.
	 */
	protected transient int seriesWidth3D;

	/**
	 * Computed together with seriesWidth3D in calcSize3DWalls. It equals seriesWidth3D times the
	 * tangent of the orthogonal angle, or the same value when the view is not orthogonal.
	 */
	protected transient int seriesHeight3D;

	/**
	 * Maximum Z order of displayed (visible) Series.
	 */
	protected transient int maxZOrder;

	/** EventListeners */
	private transient TeeEventListeners listeners;

	/** Control that hosts the chart. */
	protected transient IChart parent;

	/**
	 * Created on first use by getPanning. doMouseMove and mouseReleased test it for null before
	 * using it.
	 */
	private Scroll panning;

	/**
	 * Created on first use by getZoom. doMouseMove and paint test it for null, while other methods
	 * reach it through getZoom.
	 */
	protected Zoom zoom;

	/**
	 * Holds the top, bottom, left and right axis scales captured before the first zoom or pan. It
	 * is meaningful only while restoredAxisScales is false.
	 */
	private transient AllAxisSavedScales savedScales;

	public AxisSavedScales left;

	public AxisSavedScales top;

	public AxisSavedScales right;

	public AxisSavedScales bottom;

	private transient int numRedraws;

	/**
	 * Set by the constructor. mouseMoved passes it to tools and series as the starting cursor for
	 * each move.
	 */
	Cursor originalCursor;

	/**
	 * Read by canClip when the canvas is metafiling.
	 */
	public boolean clipWhenMetafiling = true;

	/**
	 * Read by canClip while the chart is printing.
	 */
	public boolean clipWhenPrinting = true;

	/**
	 * Builds every owned part with this chart as its owner. The constructor calls it, and so does
	 * readObject before default reading, so deserialized fields replace these defaults while
	 * transient ones such as export and imports keep the fresh instances.
	 */
	private void initFields() {

		// Create main objects...
		setChart(this);

		// Arrays...
		series = new SeriesCollection(this);
		tools = new ToolsCollection(this);

		// Main properties...
		aspect = new Aspect(this);
		panel = new Panel(this);
		legend = new Legend(this);

		header = new Header(this);
		// The default text is stored on the header before it is applied as the current text.
		header.defaultText = Language.getString("TeeChart");
		header.setText(header.defaultText);

		subHeader = new Header(this);
		footer = new Footer(this);
		subFooter = new Footer(this);
		walls = new Walls(this);
		axes = new Axes(this);
		page = new Page(this);
		export = new Exports(this);
		imports = new Imports(this);

		printer = new Printer(this);

	}

	/**
	 * Default deserialization leaves transient fields null, so the parts are built first.
	 * Serialized values then overwrite the non-transient ones.
	 */
	private void readObject(ObjectInputStream stream)
			throws IOException, ClassNotFoundException {

		initFields();
		stream.defaultReadObject();
	}

	/**
	 * Points each owned part back at this chart, including the optional zoom and panning objects,
	 * and resets the transient state. After it, autoRepaint is on, no axis scales are pending and
	 * maxZOrder is 0. The constructor also calls it, before the parent is assigned.
	 */
	protected Object readResolve() {

		aspect.setChart(this);

		panel.setChart(this);
		legend.setChart(this);

		header.setChart(this);
		subHeader.setChart(this);

		footer.setChart(this);
		subFooter.setChart(this);

		walls.setChart(this);
		axes.setChart(this);
		page.setChart(this);

		export.setChart(this);
		imports.setChart(this);
		printer.setChart(this);

		if (zoom != null)
			zoom.setChart(this);
		if (panning != null)
			panning.setChart(this);

		series.setChart(this);
		tools.setChart(this);

		autoRepaint = true;
		restoredAxisScales = true;

		maxZOrder = 0;

		if (getParent() != null)
			getParent().checkGraphics();

		return this;
	}

	/**
	 * Copies the chart by writing it as a template to an in-memory stream and reading that back
	 * into a new chart through its imports. Errors are printed, not thrown, and if reading fails
	 * the blank chart created first is returned.
	 */
	public Object clone() {

		Chart chart = new Chart();
		ByteArrayOutputStream output = new ByteArrayOutputStream();

		try {
			getExport().getTemplate().toStream(output);

		} catch (IOException e) {
			e.printStackTrace();
		}

		ByteArrayInputStream input = new ByteArrayInputStream(
				output.toByteArray());

		try {
			chart = chart.getImport().getTemplate().fromStream(input);

		} catch (IOException e) {
			e.printStackTrace();

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return chart;
	}

	public Image image(int Width, int Height) {

		return getExport().getImage().image(Width, Height);
	}

	public Rectangle getChartBounds() {

		return chartBounds;
	}

	/** Set the size and location of the chart Rectangle */
	public void setChartBounds(Rectangle value) {

		// The rectangle is stored by reference, so later changes the caller makes to it also move
		// the chart.
		chartBounds = value;
		invalidate();
	}

	public int getWidth() {

		return chartBounds.width;
	}

	public void setWidth(int value) {

		chartBounds.width = value;
		invalidate();
	}

	public int getHeight() {

		return chartBounds.height;
	}

	public void setHeight(int value) {

		chartBounds.height = value;
		invalidate();
	}

	public int getLeft() {

		return chartBounds.getLeft();
	}

	public int getRight() {

		return chartBounds.getRight();
	}

	public int getTop() {

		return chartBounds.getTop();
	}

	protected int getChartRectBottom() {

		return chartRect.getBottom();
	}

	protected int chartRectWidth() {

		return chartRect.width;
	}

	protected int chartRectHeight() {

		return chartRect.height;
	}

	/** Updates the brush displayed on screen */
	public void doChangedBrush(ChartBrush Value) {

		// Tells the canvas only when the changed brush is the one the canvas is currently using.
		if (graphics3D != null) {
			if (Value == graphics3D.getBrush())
				graphics3D.changed(graphics3D.getBrush());
		}
	}

	/**
	 * Unlike the brush case, the canvas is told about its own current font whatever font was
	 * passed.
	 */
	public void doChangedFont(ChartFont Value) {
		if (graphics3D != null) {
			graphics3D.changed(graphics3D.getFont());
		}
	}

	/** Determines if is painting or not the background */
	public boolean canDrawPanelBack() {

		// Always true on screen. While printing it is true only when the printer allows the panel
		// background.
		return !this.printing || getPrinter().getPrintPanelBackground();
	}

	public boolean getPrinting() {

		return printing;
	}

	public void setPrinting(boolean value) {

		printing = value;
	}

	public void setCancelMouse(boolean value) {
		cancelMouse = value;
	}

	/**
	 * Creates a new Chart that has no links to a control.
	 */
	public Chart() {
		this(null, null);
	}

	/**
	 * Creates a new Chart that has a link to a control.
	 */
	public Chart(IChart parent) {
		this(parent, null);
	}

	/**
	 * Ownership links and transient defaults are fully set up before parent and cursor are
	 * assigned, so readResolve runs here with no parent.
	 */
	public Chart(IChart parent, Cursor originalCursor) {

		super(null);

		initFields();
		readResolve();

		this.parent = parent;
		this.originalCursor = originalCursor;
	}

	/**
	 * Builds a series of the requested class in the same chart, keeping the function's class if
	 * one is attached. It passes the old series and the replacement to Series.assignDispose and
	 * returns the replacement, or null when reflection fails.
	 */
	public static Series changeSeriesType(Series series, Class SeriesClass) {

		Class AFuncClass;
		Function AFunction = series.getFunction();

		if (AFunction == null)
			AFuncClass = null;
		else
			AFuncClass = AFunction.getClass();

		Series TempSeries;

		try {
			TempSeries = Series.createNewSeries(series.getChart(),
					SeriesClass, AFuncClass);

			if (TempSeries != null)
				Series.assignDispose(series, TempSeries);

			return TempSeries;

		} catch (IllegalAccessException ex) {
			return null;

		} catch (InstantiationException ex) {
			return null;
		}
	}

	/**
	 * Iterates over a copy of the collection, so changes made to the chart's series during
	 * conversion do not disturb the loop.
	 */
	public static void changeAllSeriesType(Chart AChart, Class SeriesClass) {

		ArrayList ASeries = new ArrayList<Series>(AChart.getSeries());

		for (Iterator<Series> i = ASeries.iterator(); i.hasNext();) {
			Series TempSeries = i.next();
			changeSeriesType(TempSeries, SeriesClass);
		}
	}

	/**
	 * Only custom axes are cleared, and the standard axes remain.
	 */
	protected void removeAllComponents() {

		series.clear();
		tools.clear();
		axes.getCustom().clear();
	}

	/**
	 * Returns the event listeners of the Chart
	 * 
	 * @return a TeeEventListeners instance
	 */
	public TeeEventListeners getListeners() {

		// Created on first request. Mouse broadcasting calls this and so creates it too.
		if (listeners == null)
			listeners = new TeeEventListeners();

		return listeners;
	}

	protected void removeListener(ITeeEventListener event) {

		if (listeners != null)
			listeners.remove(event);
	}

	/** Checks if something is valid */
	public boolean isValidDataSource(Series item, Object value) {

		// A series is a valid source when it is a different series that the item accepts. Any
		// other value, including the item itself, falls back to DataSeriesSource.isValidSource.
		boolean result = (item != value) && (value instanceof Series)
				&& item.isValidSourceOf((Series) value);

		if (!result)
			result = DataSeriesSource.isValidSource(value);

		return result;
	}

	/**
	 * Uses the largest point count among active series on the axis and rounds up the division by
	 * points per page. For example, 25 points at 10 per page gives 2, and the remainder of 5 makes
	 * it 3. With no points the result stays 1, and the caller must ensure MaxPointsPerPage is
	 * above zero.
	 */
	private int calcNumPages(Axis axis) {

		int result = 1;
		int MaxPoints = 0;
		boolean First = true;

		for (int t = 0; t < this.series.size(); t++) {

			Series ser = this.series.getSeries(t);

			if (ser.getActive() && ser.associatedToAxis(axis)) {

				// The first matching series sets the maximum even when it has zero points.
				if (First || (ser.getCount() > MaxPoints)) {
					MaxPoints = ser.getCount();
					First = false;
				}
			}

			if (MaxPoints > 0) {
				result = MaxPoints / page.getMaxPointsPerPage();

				if (MaxPoints % page.getMaxPointsPerPage() > 0)
					result++;
			}
		}

		return result;
	}

	/**
	 * Does nothing unless a zoom or pan has saved scales since the last restore.
	 */
	public void restoreAxisScales() {

		if (!restoredAxisScales) {
			restoreScales(savedScales);
			restoredAxisScales = true;
		}
	}

	/**
	 * The automatic flags are applied first. Minimum and maximum are written only for an axis left
	 * non-automatic, since an automatic axis works out its own range.
	 */
	private static void restoreAxisScales(Axis A, AxisSavedScales S) {

		A.setAutomatic(S.auto);
		A.setAutomaticMinimum(S.autoMin);
		A.setAutomaticMaximum(S.autoMax);

		if (!A.getAutomatic())
			A.setMinMax(S.min, S.max);
	}

	/**
	 * Indicates the number of pages that the chart has when the
	 * Page.MaxPointsPerPage property is greater than zero.
	 */
	public int getNumPages() {

		int result = 1;

		if (page.getMaxPointsPerPage() > 0) {
			if (getSeries().size() > 0) {

				if (getSeries().getSeries(0).getYMandatory())
					result = Math.max(calcNumPages(axes.getTop()),
							calcNumPages(axes.getBottom()));
				else
					result = Math.max(calcNumPages(axes.getLeft()),
							calcNumPages(axes.getRight()));
			}
		}

		return result;
	}

	public ToolTip getToolTip() {

		if (toolTip == null)
			toolTip = new ToolTip(this);

		return toolTip;
	}

	public Series activeSeriesLegend(int itemIndex) {

		return seriesLegend(itemIndex, true);
	}

	/**
	 * Returns an empty string when the index maps to no legend series.
	 */
	public String getSeriesTitleLegend(int itemIndex, boolean active) {

		Series ASeries = null;
		String result = "";

		if (active)
			ASeries = activeSeriesLegend(itemIndex);
		else
			ASeries = seriesLegend(itemIndex, false);

		if (ASeries != null)
			result = ASeries.toString();

		return result;
	}

	private void seriesBeforeDraw() {

		for (int t = 0; t < this.series.size(); t++) {

			Series ser = this.series.getSeries(t);

			if (ser.getActive())
				ser.doBeforeDrawChart();
		}
	}

	/**
	 * Runs layout before drawing. Titles and legend take space first, then walls, axes and series
	 * margins fix chartRect, and the canvas projection is set. Walls, series and axes are drawn,
	 * then titles and legend get their second pass.
	 */
	protected void internalDraw(IGraphics3D g) {

		// Lets active series run their pre-draw step before any layout uses their data.
		seriesBeforeDraw();

		Rectangle chartRectAfter;
		// OldChartRect is the same object as chartRect. calcWallsRect changes and returns the
		// object it is given.
		Rectangle OldChartRect = this.chartRect;

		this.chartRect = drawTitlesAndLegend(g, OldChartRect, true);

		// Must come before calcWallsRect, because calcSize3DWalls scales the 3D depth by maxZOrder
		// + 1.
		setSeriesZOrder();
		this.chartRect = calcWallsRect(OldChartRect);
		calcAxisRect();

		// Holds the axis-adjusted area used for the walls and for the second pass of titles and
		// legend.
		chartRectAfter = this.chartRect;
		setSeriesZPositions();
		calcSeriesRect();

		// Fixes the 3D projection for the final chart rectangle before anything is drawn.
		g.projection(aspect.width3D, this.chartRect);

		// Walls are painted only when at least one active series uses axes.
		if (this.series.activeUseAxis() && walls.getVisible())
			walls.paint(g, chartRectAfter);

		if (axes.getDrawBehind())
			axes.draw(g);

		// Tools are told before the series are drawn, with PAINTING. After everything is drawn
		// they are told again with PAINTED.
		broadcastToolEvent(new ChartDrawEvent(this, ChartDrawEvent.PAINTING, 3));

		if (parent != null)
			parent.doBeforeDrawSeries();

		StringAlignment Old = g.getTextAlign();

		// With the depth axis inverted, series are drawn from last to first instead of first to
		// last.
		if (axes.getDepth().getInverted()) {

			for (int t = this.series.size() - 1; t >= 0; t--) {

				Series ser = this.series.getSeries(t);

				if (ser.getActive())
					ser.drawSeries();
			}

		} else {

			for (int t = 0; t < this.series.size(); t++) {

				Series ser = this.series.getSeries(t);

				if (ser.getActive())
					ser.drawSeries();
			}
		}

		// Restores the text alignment that series drawing may have changed.
		g.setTextAlign(Old);

		if (parent != null)
			parent.doAfterDrawSeries();

		if (!axes.getDrawBehind())
			axes.draw(g);

		// Second pass: the custom-position legend, the titles with bDoBefore true and, in 3D, the
		// right and left walls.
		drawTitlesAndLegend(g, chartRectAfter, false);

		ERMode.ERPublish(g, this.chartBounds);

		broadcastToolEvent(new ChartDrawEvent(this, ChartDrawEvent.PAINTED, 1));
	}

	/** Returns or sets the Zoom properties of the chart. */
	public Zoom getZoom() {
		if (zoom == null)
			zoom = new Zoom(this);

		return zoom;
	}

	public void setZoom(Zoom zoom) {
		this.zoom = zoom;
	}

	/** Returns the Scroll properties of the chart. */
	public Scroll getPanning() {

		if (panning == null)
			panning = new Scroll(this);

		return panning;
	}

	public void setPanning(Scroll panning) {
		this.panning = panning;
	}

	/**
	 * Depth is Chart3DPercent thousandths of the bounds width, doubled when the view is not
	 * orthogonal. For example, 15 percent on 600 pixels, not orthogonal, gives 18 for both width
	 * and height. With ApplyZOrder and maxZOrder 2 the factor is 3, so aspect width3D and height3D
	 * become 54. Without 3D everything is zero.
	 */
	private void calcSize3DWalls() {

		if (aspect.getView3D()) {
			double d;
			double AChart3DSlider = 0.001 * aspect.getChart3DPercent();

			if (!aspect.getOrthogonal()) {
				AChart3DSlider = 2 * AChart3DSlider;
			}

			seriesWidth3D = MathUtils.round(AChart3DSlider * chartBounds.width);

			if (aspect.getOrthogonal())
				d = Math.sin(aspect.getOrthoAngle() * (Math.PI / 180))
						/ Math.cos(aspect.getOrthoAngle() * (Math.PI / 180));
			else
				d = 1;

			// An orthogonal angle steeper than 45 degrees has a tangent above 1. Dividing the
			// width by it keeps the height, width times tangent, near the unscaled depth.
			if (d > 1) {
				seriesWidth3D = MathUtils.round(seriesWidth3D / d);
			}

			seriesHeight3D = MathUtils.round(seriesWidth3D * d);

			int factor = aspect.getApplyZOrder() ? Math.max(1, maxZOrder + 1)
					: 1;

			aspect.height3D = seriesHeight3D * factor;
			aspect.width3D = seriesWidth3D * factor;

		} else {

			seriesHeight3D = 0;
			seriesWidth3D = 0;
			aspect.height3D = 0;
			aspect.width3D = 0;
		}
	}

	/**
	 * Only runs when an active series uses axes. A vertical zoom pins the start x to the left edge
	 * and x1 to the right edge, and a horizontal zoom pins the y values to the top and bottom. The
	 * rectangle therefore spans the full width or height.
	 */
	protected void checkZoomPanning(MouseEvent event) {

		if (activeSeriesUseAxis()) {

			if (getZoom().getAllow()) {

				if (event.getButton() == getZoom().getMouseButton()) {

					int x = event.getX();
					int y = event.getY();

					if (getZoom().getDirection() == ZoomDirections.VERTICAL)
						x = chartRect.x;

					if (getZoom().getDirection() == ZoomDirections.HORIZONTAL)
						y = chartRect.y;

					getZoom().activate(x, y);

					if (getZoom().getDirection() == ZoomDirections.VERTICAL)
						getZoom().x1 = chartRect.getRight();

					if (getZoom().getDirection() == ZoomDirections.HORIZONTAL)
						getZoom().y1 = chartRect.getBottom();

					getZoom().draw();

					iClicked = true;
				}
			}

			// Checked separately from zoom, so a button assigned to both starts both.
			if (panning.getAllow() != ScrollMode.NONE) {

				if (event.getButton() == panning.getMouseButton()) {

					panning.activate(event.getPoint());
					iClicked = true;
				}
			}
		}
	}

	/**
	 * Skipped when there is no host or at design time. Listeners get a TeeMouseEvent, then tools
	 * and series get the host's current cursor, and the cursor they return is discarded.
	 */
	protected void broadcastMouseEvent(MouseEvent event) {

		if ((parent == null) || Beans.isDesignTime())
			return;

		if (getListeners().size() > 0)
			broadcastEvent(new TeeMouseEvent(event));

		Cursor originalCursor = parent.getCursor();

		if (originalCursor != null)
			broadcastMouseEvent(event, originalCursor);
	}

	/**
	 * Tools come first, then series, and only active ones take part. Each receives the cursor
	 * returned by the previous one, so the last to change it wins.
	 */
	protected Cursor broadcastMouseEvent(MouseEvent event,
			Cursor originalCursor) {

		// Tools
		for (int t = 0; t < tools.size(); t++) {

			Tool tool = tools.getTool(t);
			if (tool.getActive())
				originalCursor = tool.mouseEvent(event, originalCursor);
		}

		// Series
		for (int t = 0; t < this.series.size(); t++) {

			Series ser = this.series.getSeries(t);

			if (ser.getActive())
				originalCursor = ser.mouseEvent(event, originalCursor);
		}

		return originalCursor;
	}

	protected void broadcastToolEvent(ChartDrawEvent e) {

		for (int t = 0; t < tools.size(); t++) {

			Tool aTool = tools.getTool(t);
			if (aTool.getActive())
				aTool.chartEvent(e);
		}
	}

	/**
	 * The sender is set before delivery. A mouse event stops at the listener after which
	 * cancelMouse is true, while other events reach every listener.
	 */
	public void broadcastEvent(TeeEvent e) {

		e.sender = getChart();

		for (int t = 0; t < getListeners().size(); t++) {

			getListeners().getEvent(t).invokeEvent(e);

			if ((e instanceof TeeMouseEvent) && cancelMouse) {
				break;
			}
		}
	}

	/**
	 * Returns the same event object, so callers can read any fields listeners changed.
	 */
	public TeeEvent broadcastEvent(Series series, SeriesEventStyle event) {

		SeriesEvent AEvent = new SeriesEvent();

		AEvent.event = event;
		AEvent.series = series;

		broadcastEvent(AEvent);
		return AEvent;
	}

	/**
	 * The defaults mean nothing was hit: part NONE, no axis or series and point index -1.
	 */
	static final class ClickedPart {
		public ClickedParts part = ClickedParts.NONE;
		public Axis axis = null;
		public Series series = null;
		public int pointIndex = -1;
	}

	/**
	 * Leaves the result untouched when the axis is not hit.
	 */
	private static ClickedPart clickedAxis(Axis axis, Point cursor,
			ClickedPart clicked) {

		if (axis.clicked(cursor)) {
			clicked.part = ClickedParts.AXIS;
			clicked.axis = axis;
		}

		return clicked;
	}

	public int getSeriesIndexOf(Series series) {

		return this.series.indexOf(series);
	}

	public SeriesCollection getSeries() {
		return series;
	}

	public Series getSeries(int index) {
		return series.getSeries(index);
	}

	/**
	 * The collection is re-owned by this chart through its chart field.
	 */
	public void setSeries(SeriesCollection series) {
		this.series = series;
		this.series.chart = this;
	}

	/**
	 * The priority is legend, then series points, then series marks, then axes, then titles, then
	 * the chart rectangle. Series are tested from last to first. When activeOnly is true, series
	 * are tested only if the host exists and its checkClickSeries returns true.
	 */
	private ClickedPart calcNeedClickedPart(Point cursor, boolean activeOnly) {

		ClickedPart result = new ClickedPart();

		if (getLegend().getVisible()) {
			result.pointIndex = getLegend().clicked(cursor);

			if (result.pointIndex != -1) {
				result.part = ClickedParts.LEGEND;
				return result;
			}
		}

		for (int t = getSeries().size() - 1; t >= 0; t--) {

			Series ASeries = getSeries().getSeries(t);

			boolean okClick = parent != null && parent.checkClickSeries();

			if (ASeries.getActive() && (!activeOnly || okClick)) {
				result.pointIndex = ASeries.clicked(cursor);

				if (result.pointIndex != -1) {
					result.series = getSeries(t);
					result.part = ClickedParts.SERIES;
					return result;
				}

				// Marks are hit-tested only when visible, and only after that series' points
				// missed.
				if (getSeries(t).getMarks().getVisible()) {
					result.pointIndex = getSeries(t).getMarks().clicked(cursor);

					if (result.pointIndex != -1) {
						result.series = getSeries(t);
						result.part = ClickedParts.SERIESMARKS;
						return result;
					}
				}
			}
		}

		// Axes..
		for (int t = 0; t < 5; t++) {

			// The standard axes but the top depth axis are tested before custom axes. The titles
			// and chart rectangle come after, and the legend before all.
			result = clickedAxis(axes.getAxis(t), cursor, result);

			if (result.part == ClickedParts.AXIS)
				return result;
		}

		for (int t = 0; t < axes.getCustom().size(); t++) {

			Axis aAxis = axes.getCustom().getAxis(t);

			result = clickedAxis(aAxis, cursor, result);

			if (result.part == ClickedParts.AXIS)
				return result;
		}

		// The chart rectangle counts only when at least one series is active; otherwise the part
		// stays NONE.
		if (getHeader().clicked(cursor))
			result.part = ClickedParts.HEADER;

		else if (getSubHeader().clicked(cursor))
			result.part = ClickedParts.SUBHEADER;

		else if (getFooter().clicked(cursor))
			result.part = ClickedParts.FOOT;

		else if (getSubFooter().clicked(cursor))
			result.part = ClickedParts.SUBFOOT;

		else if (chartRect.contains(cursor) && countActiveSeries() > 0)
			result.part = ClickedParts.CHARTRECT;

		return result;
	}

	private void checkTitle(Title ATitle, MouseEvent event,
			ClickedParts Clicked) {

		if (parent != null)
			parent.checkTitle(ATitle, event, Clicked);
	}

	public void mousePressed(MouseEvent event) {

		// A cancel flag already set from outside drops the press.
		if (cancelMouse)
			return;

		// Check zoom or panning has been activated...
		if (getZoom().getActive())
			return;

		if (getPanning().getActive())
			return;

		// Cleared so listeners, tools and series can set it during this broadcast.
		cancelMouse = false;

		broadcastMouseEvent(event);

		// If anything cancelled the press during the broadcast, the hit test is skipped and the
		// flag is cleared.
		if (cancelMouse) {
			cancelMouse = false;
			return;
		}

		ClickedPart clicked = calcNeedClickedPart(new Point(event.getX(),
				event.getY()), true);

		iClicked = false;

		if (clicked.part == ClickedParts.LEGEND) {

			iClicked = legend.doMouseDown(event.getPoint());
			if (null != parent)
				parent.doClickLegend(legend, event);

		} else if (clicked.part == ClickedParts.SERIES) {

			// Cleared so the series' click handlers can consume the press by setting it. A double
			// click needs a host, and a click count other than 1 or 2 runs neither handler.
			cancelMouse = false;

			// Double Click..
			if (event.getClickCount() == 2 && null != parent) {

				clicked.series.doDoubleClick(clicked.pointIndex, event);
			}

			if (event.getClickCount() == 1) {
				clicked.series.doClick(clicked.pointIndex, event);
			}

			iClicked = cancelMouse;

			if (null != parent) {
				// Set to true before the host's handler, so the press counts as consumed unless
				// the host clears it. Zoom or panning then starts only when it is false.
				cancelMouse = true;
				parent.doClickSeries(this, clicked.series, clicked.pointIndex,
						event);

				iClicked = cancelMouse;
			}

			if (!iClicked)
				checkZoomPanning(event);

		} else if (clicked.part == ClickedParts.AXIS) {

			if (null != parent) {
				parent.doClickAxis(clicked.axis, event);
			}

			// Here cancelMouse is true only if the host set it in doClickAxis, since it was
			// cleared before the broadcast.
			iClicked = cancelMouse;

			if (!iClicked)
				checkZoomPanning(event);

		} else if (clicked.part == ClickedParts.HEADER) {

			checkTitle(header, event, clicked.part);

		} else if (clicked.part == ClickedParts.FOOT) {

			checkTitle(footer, event, clicked.part);

		} else if (clicked.part == ClickedParts.SUBHEADER) {

			checkTitle(subHeader, event, clicked.part);

		} else if (clicked.part == ClickedParts.SUBFOOT) {

			checkTitle(subFooter, event, clicked.part);

		} else if (clicked.part == ClickedParts.CHARTRECT) {

			// In the chart rectangle the host's background check comes first, then zoom or panning
			// may start.
			if (null != parent)
				parent.checkBackground(this, event);

			if (!iClicked)
				checkZoomPanning(event);
		}

		// If nothing consumed the press, the host still gets the background check; a press in the
		// chart rectangle has had it above.
		if (!iClicked && (clicked.part != ClickedParts.CHARTRECT))
			if (null != parent)
				parent.checkBackground(this, event);

		// Cleared so the next event starts uncancelled.
		cancelMouse = false;
	}

	/**
	 * The first active series that reports a hit supplies the cursor. Otherwise the given cursor
	 * is returned unmarked.
	 */
	private MouseClicked checkMouseSeries(Cursor result, int x, int y) {

		for (int t = 0; t < this.series.size(); t++) {

			Series ser = this.series.getSeries(t);

			if (ser.getActive()) {

				MouseClicked m = ser.checkMouse(result, x, y);

				if (m.clicked)
					return m;
			}
		}

		return new MouseClicked(result, false);
	}

	/**
	 * Shifts the axis by the value difference between the old and new pixel. For example, if pixel
	 * 300 maps to 60 and 250 to 50, the shift is 10, so a 0..100 axis becomes 10..110. The range
	 * changes only when a host exists and its doAllowScroll leaves allow set, and the host may
	 * also change min and max.
	 */
	private void processPanning(Axis A, int oldpos, int newpos) {

		double d = A.calcPosPoint(oldpos) - A.calcPosPoint(newpos);

		ScrollResult SR = new ScrollResult();

		SR.min = A.getMinimum() + d;
		SR.max = A.getMaximum() + d;

	    if (parent != null)
		{
			parent.doAllowScroll(A, d, SR);
			
		    if (SR.allow)
		    {
		        A.setMinMax(SR.min, SR.max);
		    }
		} 
	}

	/**
	 * Pans only when the position changed and the panning mode allows this direction or both. It
	 * then moves the standard pair and every non-depth custom axis with the same orientation. res
	 * is passed through so the caller can OR the two directions.
	 */
	private boolean panAxis(boolean horizontal, int newPos, int oldPos, boolean res) {

		ScrollMode hv = horizontal ? ScrollMode.HORIZONTAL : ScrollMode.VERTICAL;

		if ((newPos != oldPos)
				&& ((panning.getAllow() == hv) || (panning.getAllow() == ScrollMode.BOTH))) {
			if (horizontal) {
				processPanning(axes.getTop(), oldPos, newPos);
				processPanning(axes.getBottom(), oldPos, newPos);
			} else {
				processPanning(axes.getLeft(), oldPos, newPos);
				processPanning(axes.getRight(), oldPos, newPos);
			}

			for (int t = 0; t < axes.getCustom().size(); t++) {

				Axis AAxis = axes.getCustom().getAxis(t);

				if (!AAxis.isDepthAxis)
					if ((horizontal && AAxis.getHorizontal())
							|| (!horizontal && !AAxis.getHorizontal()))
						processPanning(AAxis, oldPos, newPos);
			}

			res = true;
		}

		return res;
	}

	/**
	 * The cursor starts from the one given at construction, not the host's current one, and
	 * doMouseMove may replace it.
	 */
	public Cursor mouseMoved(MouseEvent event) {

		// Listeners hear of the move here; tools and series get it once, below, with the rest
		// cursor.
		if ((parent != null) && !Beans.isDesignTime() && (getListeners().size() > 0))
			broadcastEvent(new TeeMouseEvent(event));

		Cursor aCursor = broadcastMouseEvent(event, originalCursor);

		return doMouseMove(event.getX(), event.getY(), aCursor);
	}

	/**
	 * Does one of three things: zoom drag, pan drag or series hover. Nothing happens while
	 * cancelMouse is set.
	 */
	public Cursor doMouseMove(int x, int y, Cursor result) {

		if (cancelMouse)
			return result;

		if ((zoom != null) && zoom.getActive()) {

			if (zoom.getDirection() == ZoomDirections.VERTICAL)
				x = chartRect.getRight();

			if (zoom.getDirection() == ZoomDirections.HORIZONTAL)
				y = chartRect.getBottom();

			// Only when the corner moved is the rectangle drawn at the old corner, the corner
			// moved, and the rectangle drawn again at the new corner.
			if ((x != zoom.x1) || (y != zoom.y1)) {
				zoom.draw();
				zoom.x1 = x;
				zoom.y1 = y;
				zoom.draw();
			}

		} else if ((panning != null) && panning.getActive()) {

			// Leaving the chart rectangle ends panning instead of moving the axes.
			if (chartRect.contains(x, y)) {

				if ((x != panning.x1) || (y != panning.y1)) {
					boolean res = false;
					panning.check();

					// The first pan move saves the standard axes' scales so they can be restored
					// later.
					if (restoredAxisScales) {
						savedScales = saveScales();
						restoredAxisScales = false;
					}

					res = panAxis(true, x, panning.x1, res);
					res = panAxis(false, y, panning.y1, res);

					// Stored after panning, so each move pans only by the distance since the
					// previous move.
					panning.x1 = x;
					panning.y1 = y;

					// The host is notified and a repaint requested only when at least one axis
					// panned.
					if (res) {
						if (parent != null)
							parent.doScroll(this);

						invalidate();
					}
				}

			} else
				panning.setActive(false);

		} else {

			MouseClicked m = checkMouseSeries(result, x, y);

			if (m.clicked)
				result = m.cursor;
		}

		return result;
	}

	/**
	 * Moves each end 1/animatedFactor of the way toward its target. For example, with a minimum of
	 * 0, a target of 40 and a factor of 4, the minimum becomes 10, then 17.5 on the next step.
	 */
	private void zoomAxis(Axis A, double Left, double Right) {
		A.setMinMax(A.getMinimum() + (Left - A.getMinimum()) / getZoom().animatedFactor, A.getMaximum() - (A.getMaximum()-Right) / getZoom().animatedFactor);

	}

	/**
	 * Takes AnimatedSteps minus one steps, refreshing the host after each, so it needs a host.
	 */
	private void doZoomAnimated(double tL, double tR, double bL, double bR,
			double lL, double lR, double rL, double rR) {

		for (int t = 1; t < getZoom().getAnimatedSteps(); t++) {

			zoomAxis(axes.getLeft(), lL, lR);
			zoomAxis(axes.getRight(), rL, rR);
			zoomAxis(axes.getTop(), tL, tR);
			zoomAxis(axes.getBottom(), bL, bR);

			parent.refreshControl();
		}
	}

	private static AxisSavedScales saveAxisScales(Axis axis) {

		AxisSavedScales result = new AxisSavedScales();

		result.auto = axis.getAutomatic();
		result.autoMin = axis.getAutomaticMinimum();
		result.autoMax = axis.getAutomaticMaximum();

		result.min = axis.getMinimum();
		result.max = axis.getMaximum();

		return result;
	}

	/**
	 * Only the four standard axes are captured; custom axes are not saved.
	 */
	private AllAxisSavedScales saveScales() {

		AllAxisSavedScales result = new AllAxisSavedScales();

		result.top = saveAxisScales(axes.getTop());
		result.bottom = saveAxisScales(axes.getBottom());
		result.left = saveAxisScales(axes.getLeft());
		result.right = saveAxisScales(axes.getRight());

		return result;
	}

	private void restoreScales(AllAxisSavedScales V) {

		restoreAxisScales(axes.getTop(), V.top);
		restoreAxisScales(axes.getBottom(), V.bottom);
		restoreAxisScales(axes.getLeft(), V.left);
		restoreAxisScales(axes.getRight(), V.right);
	}

	/**
	 * Packs each axis's min and max into a point, with x as min and y as max.
	 */
	public void doZoom(double TopL, double TopR, double BotL, double BotR,
			double LeftL, double LeftR, double RightL, double RightR) {

		doZoom(new Point2D.Double(TopL, TopR), new Point2D.Double(BotL, BotR),
				new Point2D.Double(LeftL, LeftR), new Point2D.Double(RightL,
						RightR));
	}

	/**
	 * Saves scales once, optionally animates toward the targets, then sets the exact ranges, so
	 * the result does not depend on the animation. The getZoom call above ensures zoom is non-null
	 * when marked zoomed.
	 */
	public void doZoom(Point2D.Double AxisTopLR, Point2D.Double AxisBottomLR,
			Point2D.Double AxisLeftLR, Point2D.Double AxisRightLR) {

		if (restoredAxisScales) {
			savedScales = saveScales();
			restoredAxisScales = false;
		}

		if (getZoom().getAnimated())
			doZoomAnimated(AxisTopLR.x, AxisTopLR.y, AxisBottomLR.x,
					AxisBottomLR.y, AxisLeftLR.x, AxisLeftLR.y, AxisRightLR.x,
					AxisRightLR.y);

		axes.getLeft().setMinMax(AxisLeftLR.x, AxisLeftLR.y);
		axes.getRight().setMinMax(AxisRightLR.x, AxisRightLR.y);
		axes.getTop().setMinMax(AxisTopLR.x, AxisTopLR.y);
		axes.getBottom().setMinMax(AxisBottomLR.x, AxisBottomLR.y);

		zoom.setZoomed(true);

		if (parent != null)
			parent.doZoomed(this);
	}

	/**
	 * Ends a zoom only on the zoom button. The rectangle is drawn once more and the corner pinned
	 * as at the press. For example, with a start of 100,80, a release at 300,200 and MinPixels 16,
	 * both spans exceed 16 and the drag runs down and right, so it zooms. A release at 50,200
	 * undoes the zoom, and a smaller drag changes nothing.
	 */
	public void mouseReleased(MouseEvent event) {

		cancelMouse = false;

		if (getZoom().getActive()) {

			if (event.getButton() == getZoom().getMouseButton()) {
				zoom.setActive(false);
				zoom.draw();

				int x = event.getX();
				int y = event.getY();

				if (zoom.getDirection() == ZoomDirections.VERTICAL)
					x = chartRect.getRight();

				if (zoom.getDirection() == ZoomDirections.HORIZONTAL)
					y = chartRect.getBottom();

				zoom.x1 = x;
				zoom.y1 = y;

				if (Math.abs(zoom.x1 - zoom.x0) > zoom.getMinPixels()
						&& Math.abs(zoom.y1 - zoom.y0) > zoom.getMinPixels()) {

					if (zoom.x1 > zoom.x0 && zoom.y1 > zoom.y0)
						zoom.calcZoomPoints();
					else
						zoom.undo();

					invalidate();
				}
			}
		}

		// Panning ends on any button release, and then the release is broadcast.
		if (panning != null)
			panning.setActive(false);

		broadcastMouseEvent(event);
	}

	public void undoZoom() {
		getZoom().undo();
	}

	private boolean activeSeriesUseAxis() {

		for (int t = 0; t < this.series.size(); t++) {

			Series ASeries = this.series.getSeries(t);

			if (ASeries.getActive()) {
				if (ASeries.getUseAxis())
					return true;
			}
		}

		return false;
	}

	/** Sets the canvas brush and its color. */
	public void setBrushCanvas(Color AColor, ChartBrush ABrush, Color SolidColor) {

		graphics3D.setBrush(ABrush);
		graphics3D.getBrush().setColor(AColor);
	}

	/**
	 * Never clips on a canvas with full rotation. On screen it always clips; otherwise
	 * clipWhenPrinting and clipWhenMetafiling decide.
	 */
	public boolean canClip() {

		return !graphics3D.getSupportsFullRotation()
				&& ((!this.printing && !graphics3D.getMetafiling())
				|| (this.printing && clipWhenPrinting)
				|| (graphics3D.getMetafiling() && clipWhenMetafiling));
	}

	/**
	 * Only an orthogonal 3D view shrinks the area. For example, with 0,0,600,400, a depth of 18
	 * and a back wall of 5, the width becomes 577, the height 377 and y 23; a visible right wall
	 * of size 5 then gives a width of 571. The same object is returned after recalcWidthHeight.
	 */
	private Rectangle calcWallsRect(Rectangle result) {

		calcSize3DWalls();

		if (aspect.getView3D())
			if (aspect.getOrthogonal()) {

				int AWidth = 0;

				if (activeSeriesUseAxis())
					AWidth = getWalls().getBack().getSize();

				result.width = result.width - (Math.abs(aspect.width3D) + AWidth);

				int AHeight = Math.abs(aspect.height3D) + AWidth;

				result.height = result.height - AHeight;

				if (getWalls().getRight().getVisible())
					result.width = result.width - (getWalls().getRight()
							.getSize() + 1);

				result.y = result.y + AHeight;
			}

		return recalcWidthHeight(result);
	}

	/**
	 * Clamps the left and top to the bounds. A right or bottom edge before the bounds' start
	 * collapses to 1, and one exactly on it takes the full bounds size. It then centres the canvas
	 * on the rectangle.
	 */
	public Rectangle recalcWidthHeight(Rectangle value) {

		if (value.x < chartBounds.x)
			value.x = chartBounds.x;

		if (value.y < chartBounds.y)
			value.y = chartBounds.y;

		if (value.getRight() < chartBounds.x)
			value.width = 1;
		else if (value.getRight() == chartBounds.x)
			value.width = chartBounds.width;

		if (value.getBottom() < chartBounds.y)
			value.height = 1;
		else if (value.getBottom() == chartBounds.y)
			value.height = chartBounds.height;

		graphics3D.setXCenter((value.x + value.getRight()) / 2);
		graphics3D.setYCenter((value.y + value.getBottom()) / 2);

		return value;
	}

	private boolean noActiveSeries(Axis axis) {

		for (int t = 0; t < this.series.size(); t++) {

			Series series = this.series.getSeries(t);

			if (series.getActive()) {

				if (series.associatedToAxis(axis))
					return false;

			}
		}

		return true;
	}

	/** Returns the first series associated with parameter Axis */
	public Series getAxisSeries(Axis axis) {

		for (int t = 0; t < this.series.size(); t++) {

			Series series = getSeries(t);

			if ((series.getActive() || noActiveSeries(axis))
					&& series.associatedToAxis(axis))
				return series;
		}

		return null;
	}

	/** Describes the minimum and maximum visible values for an axis. */
	public double internalMinMax(Axis axis, boolean Minimum, boolean IsHoriz) {

		boolean IsFirstSeries = true;

		double axisMinMax = 0.0;
		double axisValue = 0.0;

		if (axis.isDepthAxis) {

			if (axis.calcLabelStyle() == AxisLabelStyle.VALUE) {
				IsFirstSeries = true;

				for (int t = 0; t < this.series.size(); t++) {

					Series series = this.series.getSeries(t);

					if (series.getActive()) {

						double AValue = Minimum ? series.getMinZValue()
								: series.getMaxZValue();

						if (IsFirstSeries || (Minimum && (AValue < axisMinMax))
								|| (!Minimum && (AValue > axisMinMax))) {
							IsFirstSeries = false;
							axisMinMax = AValue;
						}
					}
				}

			} else
				axisMinMax = Minimum ? -0.5 : maxZOrder + 0.5;

		} else {

			Series aSeries = getAxisSeries(axis);
			// The paged axis is the one along which points advance. That is horizontal for
			// Y-mandatory series and vertical otherwise, and horizontal when the axis has no
			// series.
			boolean pagedAxis = aSeries != null ? (aSeries.getYMandatory() ? IsHoriz
					: !IsHoriz) : IsHoriz;

			if ((page.getMaxPointsPerPage() > 0) && pagedAxis) {

				// 'value' or 'x,y' series
				// with defined 'max points per page' navigation.
				if (aSeries != null && aSeries.getCount() > 0) {
					ValueList AList = IsHoriz ? aSeries.getXValues() : aSeries.getYValues();

					// Page 3 at 10 per page starts at index 20. When the series is too short, the
					// start is recomputed; for example, 25 points with the current page 4 gives
					// start 10.
					int firstPoint = (page.getCurrent() - 1) * page.getMaxPointsPerPage();

					if (aSeries.getCount() <= firstPoint) { 

						firstPoint = Math.max(0, aSeries.getCount() / page.getMaxPointsPerPage()-1) * page.getMaxPointsPerPage();
					}

					// With 25 points and a start of 20, index 29 is past the end, so the end
					// becomes 20 + 5 - 1 = 24.
					int AEndPos = firstPoint + page.getMaxPointsPerPage() - 1;

					if (aSeries.getCount() <= AEndPos)
						AEndPos = firstPoint + aSeries.getCount() % page.getMaxPointsPerPage() - 1;

					if (Minimum)
						axisMinMax = AList.value[firstPoint];

					else { // Max
						axisMinMax = AList.value[AEndPos];

						// A partial page is stretched as if full. For example, 5 of 10 points with
						// values 20 to 24 gives a maximum of 20 + 10 * 4 / 5 = 28.
						if ( !page.getScaleLastPage()) {
							int pagePoints = AEndPos-firstPoint+1;
							
							if (pagePoints < page.getMaxPointsPerPage()) {
							    axisMinMax = AList.value[firstPoint] + page.getMaxPointsPerPage()
							    	* (axisMinMax - AList.value[firstPoint]) / pagePoints;
							}
						}
					}
				}
			} else {

				// Without paging, it scans series bound to this axis by their horizontal or
				// vertical axis setting or BOTH. The first qualifying series seeds the value, and
				// none leaves 0.0.
				IsFirstSeries = true;

				for (int t = 0; t < this.series.size(); t++) {

					Series series = this.series.getSeries(t);

					if ((series.getActive() || noActiveSeries(axis))
							&& (series.getCount() > 0)
							&& (IsHoriz
									&& ((series.getHorizontalAxis() == HorizontalAxis.BOTH) || (series
											.getHorizAxis() == axis)) || (!IsHoriz && ((series
									.getVerticalAxis() == VerticalAxis.BOTH) || (series
									.getVertAxis() == axis))))) {

						if (Minimum)
							axisValue = IsHoriz ? series.getMinXValue() : series.getMinYValue();

						else
							axisValue = IsHoriz ? series.getMaxXValue() : series.getMaxYValue();

						if (IsFirstSeries
								|| (Minimum && (axisValue < axisMinMax))
								|| (!Minimum && (axisValue > axisMinMax))) {
							
							axisMinMax = axisValue;
							IsFirstSeries = false;
						}
						
					}
				}
			}
		}

		return axisMinMax;
	}

	/**
	 * Returns the width in pixels of the longest series value-label shown on the
	 * screen.
	 */
	public int maxTextWidth() {

		int result = 0;

		for (int t = 0; t < this.series.size(); t++) {

			Series ser = this.series.getSeries(t);

			if (ser.getLabels().size() > 0) {

				for (int k = 0; k < ser.getCount(); k++)
					result = Math.max(result, multiLineTextWidth(ser.getLabels()
							.getString(k)).width);
			}
		}

		return result;
	}

	public int maxMarkWidth() {

		int result = 0;

		for (int t = 0; t < this.series.size(); t++) {

			Series ASeries = this.series.getSeries(t);

			if (ASeries.getActive())
				result = Math.max(result, ASeries.maxMarkWidth());
		}

		return result;
	}

	/**
	 * Running accumulator for multiLineTextWidth: the widest line so far and the line count.
	 */
	static final class CalcStringResults {
		int maxWidth;
		int numLines;
	}

	private CalcStringResults calcString(CalcStringResults results,
			String line) {

		results.maxWidth = Math.max(results.maxWidth, getGraphics3D()
				.textWidth(line));
		results.numLines++;

		return results;
	}

	/**
	 * Returns the maximum line length and number of lines for multi-line text such
	 * found inside a Chart legend, title or series label.
	 */
	public MultiLine multiLineTextWidth(String value) {

		CalcStringResults ACalc = null;
		MultiLine MLine = new MultiLine();

		int EndPos = value.indexOf(Language.getString("LineSeparator"));

		if (EndPos == -1) {

			MLine.count = 1;
			MLine.width = graphics3D.textWidth(value);

		} else {

			int widest = 0;
			ACalc = new CalcStringResults();

			boolean b;

			do {

				ACalc = calcString(ACalc, value.substring(0, EndPos + 1));

				widest = ACalc.maxWidth;

				value = value.substring(EndPos + 1);
				EndPos = value.indexOf(Language.getString("LineSeparator"));
				b = EndPos != -1;

			} while (b);

			MLine.count = ACalc.numLines;
			MLine.width = ACalc.maxWidth;

			if (value.length() != 0) {

				MLine.count = MLine.count + 1;
				MLine.width = Math.max(widest, graphics3D
						.textWidth(value));
			}
		}

		return MLine;
	}

	/**
	 * These four wrappers pick the minimum or maximum and the horizontal or vertical case of
	 * internalMinMax.
	 */
	public double getMaxXValue(Axis axis) {

		return internalMinMax(axis, false, true);
	}

	public double getMaxYValue(Axis axis) {

		return internalMinMax(axis, false, false);
	}

	public double getMinXValue(Axis axis) {

		return internalMinMax(axis, true, true);
	}

	public double getMinYValue(Axis axis) {

		return internalMinMax(axis, true, false);
	}

	/**
	 * Colors are compared with ==, so only the same Color object counts as taken. A match with the
	 * panel or back wall makes the result false, as does any series using the color.
	 */
	public boolean isFreeSeriesColor(Color aColor, boolean CheckPanel) {

		boolean result = false;

		if (CheckPanel
				&& ((aColor == panel.getColor()) || (aColor == walls.getBack()
						.getColor())))
			result = true;

		for (int Count = 0; Count < series.size(); Count++)
			if (series.getSeries(Count).getColor() == aColor || result)
				return false;

		return !result;
	}

	/**
	 * Returns the first free palette color. When none is free it returns palette entry 0, and with
	 * no canvas it returns white.
	 */
	public Color freeSeriesColor(boolean CheckPanel) {

		Color color = null;

		if (getGraphics3D() == null)
			return Color.WHITE;

		int Count = 0;

		do {

			color = getGraphics3D().getDefaultColor(Count);

			if (isFreeSeriesColor(color, CheckPanel))
				return color;

			Count += 1;

		} while (Count < getGraphics3D().getColorPaletteLength());

		return getGraphics3D().getDefaultColor(0);
	}

	/**
	 * Needs a host. autoRepaint is off during drawing and the previous canvas is restored
	 * afterwards, even on failure. The panel draws and shrinks the area unless the printer is
	 * printing without the panel background.
	 */
	public void paint(IGraphics3D gcanvas, Rectangle R) {

		boolean OldAutoRepaint = autoRepaint;

		autoRepaint = false;
		IGraphics3D OldCanvas = graphics3D;
		graphics3D = gcanvas;

		try {
			parent.doBeforeDraw();

			// Separate copies, so layout can shrink chartRect without moving the bounds or the
			// caller's rectangle.
			chartRect = R.copy();
			chartBounds = chartRect.copy();

			gcanvas.initWindow(aspect, chartRect, 100);

			if (!getPrinter().isPrinting
					|| (getPrinter().isPrinting && getPrinter().getPrintPanelBackground()))
				chartRect = this.panel.draw(gcanvas, chartRect);

			parent.doDrawImage(gcanvas);
			internalDraw(gcanvas);

			if (zoom != null && zoom.getActive())
				zoom.draw();

			gcanvas.resetState();
			parent.doAfterDraw();

		} finally {
			gcanvas.showImage();
			setAutoRepaint(OldAutoRepaint);
			graphics3D = OldCanvas;
		}
	}

	public void paint() {

		paint(getGraphics3D(), chartBounds);
	}

	/**
	 * Builds a fresh rectangle from the current bounds rather than passing chartBounds itself.
	 */
	public void paint(IGraphics3D canvas) {

		paint(canvas, new Rectangle(getLeft(), getTop(), getWidth(), getHeight()));
	}

	public void paint(IGraphics3D canvas, int width, int height) {

		paint(canvas, new Rectangle(0, 0, width, height));
	}

	public Series getItem(int index) {
		return series.getSeries(index);
	}

	public void setItem(int index, Series value) {
		this.series.setSeries(index, value);
	}

	/**
	 * Indicates if an axis is visible or not, depending on its Visible
	 * property and on the series associated with it.
	 **/
	public boolean isAxisVisible(Axis axis) {

		boolean result = axes.getVisible() && axis.getVisible();

		if (result) {

			if (axis.isDepthAxis) {
				result = aspect.getView3D();

			} else {

				for (int t = 0; t < this.series.size(); t++) {

					Series series = this.series.getSeries(t);

					if (series.getActive()) {

						if (!series.getUseAxis()) {
							return false;

						} else {

							result = series.associatedToAxis(axis);

							if (result)
								return true;
						}
					}
				}
			}
		}

		return result;
	}

	public Series getFirstActiveSeries() {

		for (int t = 0; t < this.series.size(); t++) {

			Series series = this.series.getSeries(t);

			if (series.getActive())
				return series;
		}

		return null;
	}

	private Rectangle axisRect(Axis axis, Rectangle result) {

		if (isAxisVisible(axis)) {

			Rectangle AOld = result;

			if (axis != axis.getChart().getAxes().getDepthTop())
				axis.calcRect(result, true);
			else
				axis.calcRect(result, false);

			result.intersect(AOld);
		}

		return result;
	}

	/**
	 * Axis positions are worked out before and after the shrinking, so the second pass reflects
	 * the final rectangle. The standard axes shrink the area in order, then visible custom axes,
	 * then the result is clamped.
	 */
	private void calcAxisRect() {

		Rectangle OldChartRect = chartRect;

		axes.adjustMaxMin();
		axes.internalCalcPositions();

		Rectangle result = OldChartRect;

		result = axisRect(axes.getLeft(), result);
		result = axisRect(axes.getTop(), result);
		result = axisRect(axes.getRight(), result);
		result = axisRect(axes.getBottom(), result);
		result = axisRect(axes.getDepth(), result);
		result = axisRect(axes.getDepthTop(), result);

		for (int t = 0; t < axes.getCustom().size(); t++) {

			Axis AAxis = axes.getCustom().getAxis(t);

			if (isAxisVisible(AAxis)) {

				Rectangle AOld = result;

				result = AAxis.calcRect(result, false);
				result.intersect(AOld);
			}
		}

		chartRect = recalcWidthHeight(result);
		axes.internalCalcPositions();
	}

	/**
	 * With ApplyZ, maxZOrder starts at -1 and each active series' calcZOrder sets it. When the
	 * depth axis is not inverted, the order is reversed: maxZOrder 2 and zOrder 0 give iZOrder 2.
	 * Without ApplyZ it is 0.
	 */
	private void setSeriesZOrder() {

		maxZOrder = 0;

		boolean ApplyZ = aspect.getApplyZOrder() && aspect.getView3D();

		if (ApplyZ) {

			maxZOrder = -1;

			for (int t = 0; t < this.series.size(); t++) {

				Series aSeries = this.series.getSeries(t);

				if (aSeries.getActive())
					aSeries.calcZOrder();
			}
		}

		if (!axes.getDepth().getInverted()) {
			for (int t = 0; t < this.series.size(); t++) {

				Series aSeries = this.series.getSeries(t);
				if (aSeries.getActive())
					aSeries.iZOrder = ApplyZ ? (maxZOrder - aSeries.getZOrder())
							: 0;
			}
		}
	}

	/**
	 * Returns an empty string for a null series.
	 */
	public String formattedValueLegend(Series series, int valueIndex) {

		return (series != null) ? (legend.formattedValue(series, valueIndex))
				: "";
	}

	private void setSeriesZPositions() {

		for (int t = 0; t < this.series.size(); t++) {

			Series series = this.series.getSeries(t);
			if (series.getActive())
				series.setZPositions();
		}
	}

	/**
	 * Takes the largest margins that associated active series need, only on automatic ends. On
	 * vertical axes the series' min margin goes to the top, the maximum end. The axis's own
	 * offsets are always added.
	 */
	private void calcSeriesAxisRect(Axis A) {

		int L = 0, T = 0, R = 0, B = 0;
		Margins M = new Margins();

		for (int t = 0; t < this.series.size(); t++) {

			Series aSeries = this.series.getSeries(t);

			if (aSeries.getActive() && aSeries.associatedToAxis(A)) {

				if (A.getHorizontal()) {

					aSeries.calcHorizMargins(M);

					if (A.getAutomaticMinimum())
						L = Math.max(L, M.min);

					if (A.getAutomaticMaximum())
						R = Math.max(R, M.max);

				} else {

					aSeries.calcVerticalMargins(M);

					if (A.getAutomaticMaximum())
						T = Math.max(T, M.min);

					if (A.getAutomaticMinimum())
						B = Math.max(B, M.max);
				}
			}
		}

		if (A.getHorizontal()) {

			L = L + A.getMinimumOffset();
			R = R + A.getMaximumOffset();

		} else {

			T = T + A.getMaximumOffset();
			B = B + A.getMinimumOffset();
		}

		A.adjustMaxMinRect(Rectangle.fromLTRB(L, T, R, B));
	}

	private void calcSeriesRect() {

		for (int t = 0; t < axes.getCount(); t++)
			calcSeriesAxisRect(axes.getAxis(t));
	}

	/**
	 * Each title gets the rectangle left by the previous one, in the order header, subheader,
	 * footer, subfooter.
	 */
	private Rectangle drawTitleFoot(IGraphics3D g, Rectangle Rect, boolean bDoBefore) {

		Rectangle result = header.doDraw(g, Rect, bDoBefore);

		result = subHeader.doDraw(g, result, bDoBefore);
		result = footer.doDraw(g, result, bDoBefore);

		return subFooter.doDraw(g, result, bDoBefore);
	}

	/**
	 * Check boxes keep the legend drawn even when no series is active.
	 */
	private boolean shouldDrawLegend() {

		return legend.getVisible()
				&& (legend.hasCheckBoxes() || countActiveSeries() > 0);
	}

	public Rectangle doDrawLegend(IGraphics3D g, Rectangle Rect) {

		Rectangle Result = Rect;

		if (legend.getVisible()) {

			legend.paint(g, Rect);

			// The area shrinks only when the legend holds at least one item.
			if (legend.getLastValue() >= legend.getFirstValue())
				Result = legend.resizeChartRect(Rect);
		}

		return Result;
	}

	/**
	 * Compares the projected top-right front point with a bottom-right point at the back. The
	 * right wall is painted in the second pass when the front projects at or left of the back.
	 */
	private boolean drawRightWallAfter() {

		Point p0 = graphics3D.calc3DPoint(chartRect.getRight(), chartRect.y, 0);
		Point p1 = graphics3D.calc3DPoint(chartRect.getRight(),
				getChartRectBottom() + walls.calcWallSize(axes.getBottom()),
				getAspect().width3D + walls.getBack().getSize());

		return p0.x <= p1.x;
	}

	/**
	 * In the first pass a vertical legend takes its side before titles, and a horizontal one goes
	 * after them. A custom-position legend is drawn only in the second pass. 3D side walls are
	 * painted only in the second pass.
	 */
	private Rectangle drawTitlesAndLegend(IGraphics3D g3dCanvas, Rectangle oldRect, boolean orderFirst) {

		Rectangle result = oldRect;

		if (orderFirst) {
			if (!legend.getCustomPosition() && shouldDrawLegend()) {
				if (legend.getVertical())
					result = drawTitleFoot(g3dCanvas, doDrawLegend(g3dCanvas, oldRect), false);
				else
					result = doDrawLegend(g3dCanvas, drawTitleFoot(g3dCanvas, oldRect, false));

			} else {
				result = drawTitleFoot(g3dCanvas, oldRect, false);
			}

		} else {
			if (legend.getCustomPosition() && shouldDrawLegend())
				oldRect = doDrawLegend(g3dCanvas, oldRect);

			result = drawTitleFoot(g3dCanvas, oldRect, true);
		}

		if (!orderFirst
				&& (activeSeriesUseAxis() && getAspect().getView3D() && walls
						.getView3D())) {

			if (walls.getRight().getVisible() && drawRightWallAfter())
				walls.getRight().paint(g3dCanvas, result);

			if (walls.getLeft().getVisible() && !getAspect().getOrthogonal()
					&& getAspect().getRotation() < 270) {

				walls.getLeft().paint(g3dCanvas, result);
				// The left axis is redrawn over the left wall without its back grid, then the grid
				// setting is restored.
				axes.getLeft().hideBackGrid = true;
				axes.getLeft().draw(g3dCanvas, false);
				axes.getLeft().hideBackGrid = false;
			}
		}

		return result;
	}

	public int countActiveSeries() {

		int result = 0;

		for (int t = 0; t < series.size(); t++) {

			if (series.getSeries(t).getActive())
				result = result + 1;
		}

		return result;
	}

	public boolean isAxisCustom(Axis axis) {

		return axes.getCustom().indexOf(axis) != -1;
	}

	/** Returns the series associated to the given line in the legend */
	public Series seriesLegend(int itemIndex, boolean onlyActive) {

		Series result = null;
		int found = 0;

		for (int t = 0; t < this.series.size(); t++) {

			Series series = this.series.getSeries(t);

			if (series.getShowInLegend())
				if (!onlyActive || series.getActive()) {

					if (found == itemIndex) {
						result = series;
						break;
					}

					found = found + 1;
				}
		}

		return result;
	}

	/**
	 * Returns the text displayed in the legend at the given index.
	 **/
	public String formattedLegend(int valueIndex) {

		String result = legend.formattedLegend(valueIndex);

		// The host's legend resolver may replace the text the legend produced.
		if (parent != null)
			result = parent.getLegendResolver().getItemText(legend,
					legend.iLegendStyle, valueIndex, result);

		return result;
	}

	/**
	 * Returns the number of points of the active series that has the most
	 * points.
	 */
	public int getMaxValuesCount() {

		// Returns 0 when no series is active.
		int result = 0;
		boolean First = true;

		for (int t = 0; t < this.series.size(); t++) {

			Series series = this.series.getSeries(t);

			if (series.getActive())
				if (First || (series.getCount() > result)) {
					result = series.getCount();
					First = false;
				}
		}

		return result;
	}

	/** Area (graphics) around Chart */
	public Panel getPanel() {
		return panel;
	}

	/**
	 * Each setter from here on re-points the new part at this chart.
	 */
	public void setPanel(Panel panel) {
		this.panel = panel;
		this.panel.setChart(this);
	}

	public void setParent(IChart value) {
		parent = value;
	}

	public Printer getPrinter() {
		return printer;
	}

	public void setPrinter(Printer printer) {
		this.printer = printer;
		this.printer.setChart(this);
	}

	/** Pagination and Scaling of the Chart when printing or saved to file. */
	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
		this.page.setChart(this);
	}

	/** The key that is at the right, top, bottom or left Chart with the series. */
	public Legend getLegend() {
		return legend;
	}

	public void setLegend(Legend legend) {
		this.legend = legend;
		this.legend.setChart(this);
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
		this.header.setChart(this);
	}

	public Header getTitle() {
		return header;
	}

	public Header getSubTitle() {
		return subHeader;
	}

	public Header getSubHeader() {
		return subHeader;
	}

	public void setSubHeader(Header subHeader) {
		this.subHeader = subHeader;
		this.subHeader.setChart(this);
	}

	public Footer getFooter() {
		return footer;
	}

	public void setFooter(Footer footer) {
		this.footer = footer;
		this.footer.setChart(this);
	}

	public Footer getSubFooter() {
		return subFooter;
	}

	public void setSubFooter(Footer subFooter) {
		this.subFooter = subFooter;
		this.subFooter.setChart(this);
	}

	/** Properties of the 3D view of the chart */
	public Aspect getAspect() {
		return aspect;
	}

	public void setAspect(Aspect aspect) {
		this.aspect = aspect;
		this.aspect.setChart(this);
	}

	public IGraphics3D getGraphics3D() {
		return graphics3D;
	}

	public void setGraphics3D(IGraphics3D graphics3D) {
		// A null canvas is ignored and the current one kept.
		if (graphics3D != null) {
			this.graphics3D = graphics3D;
			invalidate();
		}
	}

	public Tool getTool(int index) {
		return tools.getTool(index);
	}

	public ToolsCollection getTools() {
		return tools;
	}

	public void setTools(ToolsCollection tools) {
		this.tools = tools;
		this.tools.chart = this;
	}

	public Walls getWalls() {
		return walls;
	}

	public void setWalls(Walls walls) {
		this.walls = walls;
		this.walls.setChart(this);
	}

	public Axes getAxes() {
		return axes;
	}

	public void setAxes(Axes axes) {
		this.axes = axes;
		this.axes.setChart(this);
	}

	public Exports getExport() {
		return export;
	}

	public void setExport(Exports export) {
		this.export = export;
		this.export.setChart(this);
	}

	public Imports getImport() {
		return imports;
	}

	public void setImport(Imports imports) {
		this.imports = imports;
		this.imports.setChart(this);
	}

	public int getSeriesHeight3D() {
		return seriesHeight3D;
	}

	public int getSeriesWidth3D() {
		return seriesWidth3D;
	}

	public ChartPen getLegendPen() {
		return legendPen;
	}

	public void setLegendPen(ChartPen legendPen) {
		this.legendPen = legendPen;
	}

	public void moveSeriesTo(Series series, int newPosition) {
		this.series.moveTo(series, newPosition);
	}

	public void removeSeries(Series series) {
		this.series.remove(series);
	}

	/**
	 * Adding a series twice returns its existing index. Otherwise it is appended and the last
	 * index returned.
	 */
	public int addSeries(Series series) {

		int result = this.series.indexOf(series);

		if (result == -1) {
			this.series.add(series);
			result = this.series.size() - 1;
		}

		return result;
	}

	public int getBottom() {
		return getChartBounds().getBottom();
	}

	public int getMaxZOrder() {
		return maxZOrder;
	}

	public void setMaxZOrder(int value) {
		maxZOrder = value;
	}

	public boolean getAutoRepaint() {
		return autoRepaint;
	}

	public void setAutoRepaint(boolean value) {
		autoRepaint = value;
	}

	public Rectangle getChartRect() {
		return chartRect;
	}

	public void setChartRect(Rectangle value) {
		chartRect = value;
	}

	public int getSeriesCount() {
		return series.size();
	}

	public Iterator series() {
		return getSeries().iterator();
	}

	public Iterator tools() {
		return getTools().iterator();
	}

	/**
	 * Only the first invalidation while the canvas is clean marks it dirty and notifies the host.
	 * Nothing happens while autoRepaint is off or there is no canvas.
	 */
	public void doBaseInvalidate() {

		if (graphics3D != null) {
			if (!graphics3D.getDirty() && getAutoRepaint()) {

				graphics3D.setDirty(true);

				if (getParent() != null)
					getParent().doInvalidate();
			}
		}
	}

	public IChart getParent() {
		return parent;
	}
}
