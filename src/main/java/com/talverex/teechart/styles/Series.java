package com.talverex.teechart.styles;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.ChartException;
import com.talverex.teechart.Comparator;
import com.talverex.teechart.Cursors;
import com.talverex.teechart.DateTime;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.ImageMode;
import com.talverex.teechart.MultiLine;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.Swapper;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.TextShape;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.data.DataSeriesSource;
import com.talverex.teechart.data.SeriesSource;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.SeriesMouseEvent;
import com.talverex.teechart.events.SeriesMouseListener;
import com.talverex.teechart.events.SeriesPaintListener;
import com.talverex.teechart.functions.Function;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.legend.LegendTextStyle;
import com.talverex.teechart.misc.MathUtils;
import com.talverex.teechart.misc.Utils;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.beans.Beans;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.event.EventListenerList;

/**
 * Base Series class. All Series types inherit from this Series class.<br>
 * Series are charts that display data.<br>
 */

public class Series extends TeeBase implements ISeries, Cloneable {

	/** The version of the stored form, kept so that templates saved before still load. */
	private static final long serialVersionUID = 7882239432639817079L;

    /** Indicates the depth in pixels for the series in a 3d chart is calculated automatically. */
	public static final int AUTODEPTH = -1;
	
    /** Indicates the Z order for the series  in a 3d chart is calculated automatically. */
	public static final int AUTOZORDER = -1;

	protected ChartBrush bBrush = new ChartBrush(null, Color.EMPTY);

	protected boolean bActive = true;
	private String title = "";

	private transient int updating;

	private HorizontalAxis horizontalAxis = HorizontalAxis.BOTTOM;
	private VerticalAxis verticalAxis = VerticalAxis.LEFT;
    
	private Axis customHorizAxis;
    private Axis customVertAxis;

    /**
     * Horizontal and vertical axes this series is currently plotted against.
     */
    private transient Axis horizAxis, vertAxis;
    
	private transient ValuesLists valuesList;

	protected ValueList vxValues;
	protected ValueList vyValues;
	protected StringList sLabels;
	protected ColorList iColors;

	protected boolean bColorEach;

	public boolean InternalUse;

	private int zOrder = AUTOZORDER;
	public transient int iZOrder;

	private transient boolean isMouseInside;
	private transient ValueListOrder iLabelOrder;

	private int depth = AUTODEPTH;
	private boolean showInLegend = true;

	protected transient ValueList mandatory;
	protected transient ValueList notMandatory;
	public boolean manualData;

    
	public interface MarkTextResolver {
		public String getMarkText(int index, String defaultString);
	}


	protected SeriesMarks marks;

	protected transient int startZ, middleZ, endZ;


    /**
     * Should be set to True if the series can draw between points.
     * For example Line series can draw a line between two points.
     * But Bar series can not draw between points. Therefore the
     * variable value is false.
     */
	protected transient boolean drawBetweenPoints = true;

    /**
     * If True, vertical ValueList (Y) is sortable and beginning/ending values
     * are used for calculating automatic minimum/maximum.
     * Else, the horizontal ValueList (X) is the only sortable one.
     */
	protected transient boolean yMandatory = true;

	transient boolean allowSinglePoint = true;
	public transient boolean useAxis = true;
	protected transient boolean useSeriesColor = true;
	protected transient boolean calcVisiblePoints = true;

	protected String valueFormat = Language.getString("DefValueFormat");
	protected String labelMember = "";
	protected String colorMember = "";

	protected String percentFormat = Language.getString("DefPercentFormat");

	protected transient DecimalFormat percentDecimal;

	private Function function;

	public transient boolean hasZValues;

	protected transient int firstVisible, lastVisible;

	private Cursor cursor = Cursors.DEFAULT;
	
	protected transient int iNumSampleValues;

	private Object datasource;

	// Instance of default MarkTextResolver that returns the text that's as supplied
	private final static transient MarkTextResolver MARKTEXT_RESOLVER = new MarkTextResolver() {
		public String getMarkText(int index, String text) {
			return text;
		}
	};

	protected transient MarkTextResolver customMarkText;

	protected transient EventListenerList listenerList;

	
	/**
	 * Sets a custom MarkTextResolver helper to evaluate the text of a SeriesMark 
	 * before being drawn, overriding the default behavior.
	 * @param resolver Can be null to remove MarkTextResolver and restore the default behavior.
	 */
	public void setMarkTextResolver(MarkTextResolver resolver) {
		if (resolver != null) {
			customMarkText = resolver;
		} else {
			removeMarkTextResolver();
		}
	}

	/**
	 * Removes custom MarkTextResolver and reverts back the default SeriesMark behavior.
	 */
	public void removeMarkTextResolver() {
		customMarkText = MARKTEXT_RESOLVER;
	}
	
	
	/* events */
	
    /**{@inheritDoc}*/
    public void addSeriesPaintListener(SeriesPaintListener listener) {
        listenerList.add(SeriesPaintListener.class, listener);
    }
    
    /**{@inheritDoc}*/
    public void removeSeriesPaintListener(SeriesPaintListener listener) {
        listenerList.remove(SeriesPaintListener.class, listener);
    }
    
    protected void fireSeriesPaint(ChartDrawEvent drawEvent) {
        Object listeners[] = listenerList.getListenerList ();
        // The listener array holds class/listener pairs, so it is walked backwards in steps of 2.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {            
            if (listeners[i] == SeriesPaintListener.class) {
            
                // Only draw part 3 is dispatched: PAINTING goes to seriesPainting and PAINTED to
                // seriesPainted. Everything else is ignored.
                switch (drawEvent.getDrawPart()) {
                
                    case 3:
                        if (drawEvent.getID() == ChartDrawEvent.PAINTING) {
                            ((SeriesPaintListener)listeners[i + 1]).seriesPainting(drawEvent);
                        }else if (drawEvent.getID() == ChartDrawEvent.PAINTED) {
                            ((SeriesPaintListener)listeners[i + 1]).seriesPainted(drawEvent);
                        }
                        break;                        
                }
            }
        }
    }
    
    /**{@inheritDoc}*/
    public void addSeriesMouseListener(SeriesMouseListener listener) {
        listenerList.add(SeriesMouseListener.class, listener);
    }
    
    /**{@inheritDoc}*/
    public void removeSeriesMouseListener(SeriesMouseListener listener) {
        listenerList.remove(SeriesMouseListener.class, listener);
    }
    
    protected void fireSeriesMouseEvent(SeriesMouseEvent event) {
        Object listeners[] = listenerList.getListenerList ();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {            
            if (listeners[i] == SeriesMouseListener.class) {
            
                // 2000 goes to seriesClicked, 2001 to seriesEntered and 2002 to seriesExited;
                // other IDs are ignored.
                switch (event.getID()) {                
                    case 2000:
                        ((SeriesMouseListener)listeners[i + 1]).seriesClicked(event);
                        break;
                    case 2001:
                        ((SeriesMouseListener)listeners[i + 1]).seriesEntered(event);
                        break;
                    case 2002:
                        ((SeriesMouseListener)listeners[i + 1]).seriesExited(event);
                        break;                    
                }
            }
        }
    }
    
    protected void doClickPointer(int valueIndex, int x, int y) {
        fireSeriesMouseEvent(new SeriesMouseEvent(this, 2000, valueIndex, new java.awt.Point(x,y)));
    }
    
    protected boolean hasListenersOf(Class cls) {
        Object listeners[] = listenerList.getListenerList ();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {            
           if (listeners[i] == cls)
               return true;
        }
        return false;
    }
    
    /**
     * Gets the horizontal axis (if any) associated to this series.
     */
    public Axis getHorizAxis() {
        return horizAxis;
    }

    /**
     * Gets the vertical axis (if any) associated to this series.
     */
    public Axis getVertAxis() {
        return vertAxis;
    }

	/* private constructor to avoid default instantiation */
	private Series() {
		this((IBaseChart)null);
	}

	/**
	 * The value lists and readResolve must come before the chart is involved, because added() may
	 * fill values through checkDataSource, and that needs the lists and mandatory set.
	 */
	protected Series(IBaseChart chart) {
		super(chart);
		setColor(Color.EMPTY);
		checkValuesList();
		vxValues = new ValueList(this, Language.getString("ValuesX"));
		// X values are ordered ascending by default.
		vxValues.setOrder(ValueListOrder.ASCENDING);
		vyValues = new ValueList(this, Language.getString("ValuesY"));
		readResolve();
		if (this.chart != null) {
			bBrush.setChart(this.chart);
			this.chart.addSeries(this);			
			added();
		}
	}

	public ValueList getNotMandatory() {
		return notMandatory;
	}

	public ValueList getMandatory() {
		return mandatory;
	}

    /** Disposes the series, such as freeing it's memory and unregistering it from the chart. To delete a series from a chart, use the function Delete instead.*/
    public void dispose() {
		// Detaches the function, clears the data source (which detaches a SeriesSource) and
		// removes the series from its chart.
		if (function != null)
			function.setSeries(null);
		setDataSource(null);
		setChart(null);
	}

    /** Creates a series with the specified class.
     * @param seriesClass Type of the class to use.
     * @return The type of class specified by seriesClass.*/
    
    public static Series newFromType(Class seriesClass) 
        throws InstantiationException, IllegalAccessException {
        
		return (Series) seriesClass.newInstance();
	}

	private void initMandatory() {
		mandatory = vyValues;
		notMandatory = vxValues;
	}

	private void checkValuesList() {
		if (valuesList == null)
			valuesList = new ValuesLists();
	}

	/**
	 * Restores the transient state of the series, both after construction
	 * and after deserialization.
	 */
	protected Object readResolve() {
		// Resets every transient field, both after construction and after deserialization. It also
		// resets yMandatory and the mandatory lists, so a series that setHorizontal made
		// horizontal is vertical again if this runs later.
		checkValuesList();
		
		// A new listener list is created each time, so listeners added earlier are not kept.
		listenerList = new EventListenerList ();

		customMarkText = MARKTEXT_RESOLVER;
		drawBetweenPoints = true;
		yMandatory = true;
		allowSinglePoint = true;
		useAxis = true;
		useSeriesColor = true;
		calcVisiblePoints = true;

		percentDecimal = new DecimalFormat(percentFormat);

		initMandatory();
		recalcGetAxis();
		return this;
	}

    /**
     * Creates a new series for a chart.<br>
     * @param parentChart Chart where the series will be associated.
     * @param seriesClass Type of the series.
     * @param functionClass Type of the function to add to the series.
     * @param subChart Sub-gallery index to apply, or 0 for none.
     * @return A Series instance for the specified chart and of the specified type.
     */
    public static Series createNewSeries(IBaseChart parentChart, Class seriesClass, Class functionClass, int subChart) 
            throws InstantiationException,IllegalAccessException {

		Series s = newFromType(seriesClass);
		
		// setChart is used so that added() runs for the new series. The function is a new
		// instance, and subChart 0 means no sub-gallery.
		s.setChart(parentChart);

		if (functionClass != null) {
			s.setFunction((Function) functionClass.newInstance());
		}
		if (subChart != 0) {
			s.setSubGallery(subChart);
		}

		return s;
	}

	public static Series createNewSeries(IBaseChart parentChart, Class seriesClass, Class functionClass) 
	    throws InstantiationException, IllegalAccessException {
	    
		return createNewSeries(parentChart, seriesClass, functionClass, 0);
	}

	protected void doBeforeDrawValues() {
	    fireSeriesPaint(new ChartDrawEvent(this, ChartDrawEvent.PAINTING, 3));
	}

	protected void doAfterDrawValues() {
	    fireSeriesPaint(new ChartDrawEvent(this, ChartDrawEvent.PAINTED, 3));
	}

	/**
	 * With automatic Z order (-1), each call in 3D takes the next chart maximum: a maximum of 2
	 * gives this series 3 and raises the chart to 3. In 2D it is always 0. A fixed Z order only
	 * raises the chart maximum to at least that value.
	 */
	public void calcZOrder() {		
		if (zOrder == AUTOZORDER) {
			if (chart.getAspect().getView3D()) {
				chart.setMaxZOrder(chart.getMaxZOrder() + 1);
				iZOrder = chart.getMaxZOrder();
			} else {
				iZOrder = 0;
			}
		} else {
			chart.setMaxZOrder(Math.max(chart.getMaxZOrder(), getZOrder()));
		}
	}

	/**
	 * Collection of colors for every value in a series.
	 */
	public ColorList getColors() {
		// Created on first use with room for the current count, or the default capacity when the
		// series is empty.
		if (iColors == null)
			iColors = new ColorList(getCount() > 0 ? getCount() : ValueList.defaultCapacity);
		return iColors;
	}

    /** Collection of colors for every value in a series.*/
    
    public void setColors(ColorList value) {
		iColors = value;
	}

    /** Returns the value (X and Y) of value n.*/
    
    public SeriesXYPoint getPoint(int valueIndex) {
		return new SeriesXYPoint(this, valueIndex);
	}

	/**
	 * Stores the X values, this is where X values of the series are stored.
	 */
	public ValueList getXValues() {
		return vxValues;
	}

    /** Stores the X values, this is where X values of the series are stored.*/
    
    public void setXValues(ValueList value) {
		vxValues = value;
	}

	/**
	 * Stores the Y values, this is where Y values of the series are stored.
	 */
	public ValueList getYValues() {
		return vyValues;
	}

    /** Stores the Y values, this is where Y values of the series are stored.*/
    
    public void setYValues(ValueList value) {
		vyValues = value;
	}

    /** Copies all series properties from another series, and overwrites values.*/
    
    public void assign(Series s) {
		title = s.title;
		bBrush.assign(s.bBrush);

		bColorEach = s.bColorEach;
		showInLegend = s.showInLegend;
		valueFormat = s.valueFormat;
		percentFormat = s.percentFormat;
		percentDecimal = s.percentDecimal;

		bActive = s.bActive;
		// Values are copied only when this series has no data source; checkDataSource then refills
		// from that source. percentDecimal is shared with s, not rebuilt.
		if (datasource == null) {
			assignValues(s);
		}

		checkDataSource();
	}

	public boolean getAllowSinglePoint() {
		return allowSinglePoint;
	}

    /** Copies all series properties from another series and deletes the original one (see method [assign]), it returns a new series assignment. */
    
    public static Series assignDispose(Series source, Series dest) {
		// The index is read before dispose, because dispose removes the source from the chart;
		// dest then moves into that slot.
		int i = source.chart.getSeriesIndexOf(source);
		dest.assign(source);
		source.dispose();
		dest.chart.moveSeriesTo(dest, i);
		return dest;
	}

    /** Changes the type of the series while it assigns series properties.*/
    
    public static Series changeType(Series source, Class seriesType) 
        throws InstantiationException, IllegalAccessException {
		Series result = source;
		// When the class already matches, the source is returned as it is, without copying.
		if (source.getClass() != seriesType) {
			Series dest = createNewSeries(source.chart, seriesType, null);
			if (dest != null)
				result = assignDispose(source, dest);
		}
		return result;
	}

	public ValuesLists getValuesLists() {
		return valuesList;
	}

	public void valuesListAdd(ValueList v) {
		checkValuesList();
		valuesList.add(v);
	}

	/**
	 * True when the non-mandatory values are not exactly 0..count-1. Example: 0,1,2 gives false
	 * and 0,5,2 gives true. Only the first 10000 values are compared after the first and last
	 * values match.
	 */
	public boolean hasNoMandatoryValues() {
		if (getCount() > 0) {
			ValueList l = getNotMandatory();
			if (l.getFirst() != 0 || l.getLast() != getCount() - 1)
				return true;
			else {				
				int t = Math.min(10000, getCount());
				for (int i=0; i<t; i++) {			
					if (l.getValue(i) != i)
						return true;
				}
			}
		}
		return false;
	}

	public URL getBitmapEditor () {
		// Looks up icons/<simple class name>.gif relative to the Series class: a class named Line
		// gives icons/Line.gif.
		String s = getClass().getName(); 	         
	        return Series.class.getResource (
	                        "icons/" + s.substring (s.lastIndexOf ('.') + 1) + ".gif"
	                        );   
	}	
	        
	public ValueList getYValueList(String ID) {
		// The match ignores case and skips lists 0 and 1. When no name matches, the Y values are
		// returned, never null.
		String upperID = ID.toUpperCase();

		for (int i = 2; i < valuesList.size(); i++) {
			if (upperID.equals(valuesList.getValueList(i).name.toUpperCase()))
				return valuesList.getValueList(i);
		}
		return vyValues;
	}

	public Axis getCustomHorizAxis() {
		return customHorizAxis;
	}

    /** Axis object for this series.*/
    
    public void setCustomHorizAxis(Axis value) {
		// A null axis returns the series to the bottom axis.
		customHorizAxis = value;

		if (customHorizAxis != null) {
			horizontalAxis = HorizontalAxis.CUSTOM;
		} else {
			horizontalAxis = HorizontalAxis.BOTTOM;
		}
		recalcGetAxis();
		repaint();
	}

    /** Index of the axis that this series will use as horizontal axis.*/
    
    public void setCustomHorizAxis(int index) {
		// Does nothing without a chart.
		if (getChart() != null) {
			setCustomHorizAxis(getChart().getAxes().getCustom()
					.getAxis(index));
		}
	}

	public Axis getCustomVertAxis() {
		return customVertAxis;
	}

    /** Index of the axis that this series will use as vertical axis.*/
    
    public void setCustomVertAxis(int index) {
		if (getChart() != null) {
			setCustomVertAxis(getChart().getAxes().getCustom().getAxis(
					index));
		}
	}

    /** Axis object for this series.*/
    
    public void setCustomVertAxis(Axis value) {
		customVertAxis = value;

		if (customVertAxis != null) {
			verticalAxis = VerticalAxis.CUSTOM;
		} else {
			verticalAxis = VerticalAxis.LEFT;
		}
		recalcGetAxis();
		repaint();
	}

    /** List of texts for each series point. Texts are specified by the function [Add], as an optional parameter.*/
    
    public StringList getLabels() {
		if (sLabels == null)
			sLabels = new StringList( getCount() > 0 ? getCount() : ValueList.defaultCapacity );
		return sLabels;
	}

    /** List of texts for each series point. Texts are specified by the function [Add], as an optional parameter.*/
    
    public void setLabels(StringList value) {
		sLabels = value;
	}

	/**
	 * Optionally sets the string format to show or hide a percent string value
	 * in marks and annotations. Used as <i>Format(PercentFormat,
	 * PercentValue)</i>.
	 */
	public String getPercentFormat() {
		return percentFormat;
	}

    /** Optionally sets the string format to show or hide a percent string value in marks and annotations. Used as <i>Format(PercentFormat, PercentValue)</i>.*/
    
    public void setPercentFormat(String value) {
		percentFormat = setStringProperty(percentFormat, value);
		percentDecimal = new DecimalFormat(percentFormat);
	}

	public HorizontalAxis getHorizontalAxis() {
		return horizontalAxis;
	}

    /** Horizontal axis position this series is plotted against. Any position other than CUSTOM clears the custom horizontal axis.*/
    
    public void setHorizontalAxis(HorizontalAxis value) {
		// Setting the current value does nothing. Any position other than CUSTOM forgets the
		// custom axis.
		if (horizontalAxis != value) {
			horizontalAxis = value;

			if (horizontalAxis != HorizontalAxis.CUSTOM)
				customHorizAxis = null;
			recalcGetAxis();
			invalidate();
		}
	}

	public VerticalAxis getVerticalAxis() {
		return verticalAxis;
	}

    /** Vertical axis position this series is plotted against. Any position other than CUSTOM clears the custom vertical axis.*/
    
    public void setVerticalAxis(VerticalAxis value) {
		if (verticalAxis != value) {
			verticalAxis = value;

			if (verticalAxis != VerticalAxis.CUSTOM)
				customVertAxis = null;
			recalcGetAxis();
			invalidate();
		}
	}

	public String getLabelMember() {
		return labelMember;
	}

    /** Name of the datasource member to assign label values to the series labels.*/
    
    public void setLabelMember(String value) {
		if (!labelMember.equals(value)) {
			labelMember = value;
			checkDataSource();
		}
	}

	public String getColorMember() {
		return colorMember;
	}

    /** Name of the datasource member to assign color values to the series colors.*/
    
    public void setColorMember(String value) {
		if (!colorMember.equals(value)) {
			colorMember = value;
			checkDataSource();
		}
	}

	public void calcHorizMargins(Margins margins) {
		margins.min = 0;
		margins.max = 0;
	}

	public void calcVerticalMargins(Margins margins) {
		margins.min = 0;
		margins.max = 0;
	}

	public void galleryChanged3D(boolean is3D) {
		chart.getAspect().setView3D(is3D);
	}

	protected void paintLegend(Graphics g, Rectangle r) {
		IBaseChart oldChart = null;

		if (chart != null) {
			chart.setAutoRepaint(false);
		}

		if (chart == oldChart)
			setChart(null);
		else
			getChart().setAutoRepaint(true);
	}

	public boolean getUseAxis() {
		return useAxis;
	}

	public boolean associatedToAxis(Axis a) {
		// BOTH matches any axis with that orientation. A series that does not use axes is never
		// associated.
		return useAxis
				&& ((a.getHorizontal() && ((horizAxis == a) || (horizontalAxis == HorizontalAxis.BOTH))) || (!a
						.getHorizontal() && ((vertAxis == a) || (verticalAxis == VerticalAxis.BOTH))));
	}

	/** Clones this series into a new instance.*/
    public Series cloneSeries() {
		return (Series) clone();
	}

	public Object clone() {
		Series s;
		Class functionClass = null;
        
		if (getFunction() != null)
			functionClass = getFunction().getClass();

		try {
			// The copy is created on the same chart and added to it. Its function is a new
			// instance of the same class, not a copy of its settings. Returns null when creation
			// fails.
			s = createNewSeries(chart, getClass(), functionClass);
			s.assignValues(this);
			return s;
		} catch (Exception e) {
		}
		
		return null;
	}

	public void assignValues(Series s) {

		ArrayList d = new ArrayList();
		d.add(s);

		addValues(d);
	}

	/**
	 * Copies point valueIndex of s into this series and returns its new index. When the two series
	 * differ in orientation, X and Y are swapped. Extra lists beyond the first two are copied by
	 * position, and lists that s lacks get 0: with 4 lists here and 3 in s, list 3 gets 0.
	 */
	protected int addChartValue(Series s, int valueIndex) {
	    
		double xNew = s.getXValues().value[valueIndex];
		double yNew = s.getYValues().value[valueIndex];

		if (yMandatory != s.yMandatory) {
			double tmp=xNew;
			xNew = yNew;
			yNew = tmp;
		}

		int res = vxValues.addChartValue(xNew);
		this.getYValues().insertChartValue(res, yNew);

		// Add some dummy values for multi-columns.
		int listCount = valuesList.size();
		if (listCount > 2) {
			int lastInSource = s.valuesList.size() - 1;			
			for (int i = 2; i < listCount; i++) {
				double val = i <= lastInSource ? s.valuesList.getValueList(i).value[valueIndex] : 0;
				valuesList.getValueList(i).insertChartValue(res, val);
			}
		}
		return res;
	}

	/**
	 * Colors and labels are copied only when the source has them.
	 */
	private void addedValue(Series s, int valueIndex) {
		int valIndex = addChartValue(s, valueIndex);

		if (s.iColors != null)
			this.getColors().setColor(valIndex, s.getColors().getColor(valueIndex));

		if (s.sLabels != null)
			this.getLabels().setString(valIndex, s.sLabels.getString(valueIndex));
		notifyNewValue(this, valIndex);
	}

	private static void notifyValue(int valIndex) {
	}

	public Cursor mouseEvent(MouseEvent e, Cursor cursor) {
		return cursor;
	}

	private void notifyNewValue(Series s, int valIndex) {
		if (bActive)
			repaint();
	}

	private void insertLabel(int index, String label) {
		if (label.length() != 0)
			getLabels().setString(index, label);
	}

	/**
	 * Replaces all points with copies from otherSeries, or lets the function compute them from it.
	 * A series is never its own source. Date-time flags follow the X/Y swap. The begin/end pair
	 * makes the replacement refresh only once.
	 */
	private void addValuesFrom(Series otherSeries) {
		if (isValidSourceOf(otherSeries)) {
			beginUpdate();
			clear();

			if (getFunction() == null) {
				if (yMandatory != otherSeries.yMandatory) {
					getXValues().setDateTime(otherSeries.getYValues().getDateTime());
					getYValues().setDateTime(otherSeries.getXValues().getDateTime());
				} else {
					getXValues().setDateTime(otherSeries.getXValues().getDateTime());
					getYValues().setDateTime(otherSeries.getYValues().getDateTime());
				}

				int c = otherSeries.getCount();

				for (int i = 0; i < c; i++) {
					addedValue(otherSeries, i);
				}
			} else {
				getXValues().setDateTime(otherSeries.getXValues().getDateTime());
				getYValues().setDateTime(otherSeries.getYValues().getDateTime());

				ArrayList alValues = new ArrayList();
				alValues.add(otherSeries);
				getFunction().addPoints(alValues);
			}
			endUpdate();
		}
	}

	/**
	 * Refills every series in the chart that uses this one as a data source.
	 */
	public void refreshSeries() {
		if (chart != null)
			for (int t = 0; t < chart.getSeriesCount(); t++) {
				ISeries s = chart.getSeries(t);
				if (s.hasDataSource(this))
					s.checkDataSource();
			}
	}

	/**
	 * Updates nest: each beginUpdate needs one endUpdate.
	 */
	public void beginUpdate() {
		updating++;
	}

	public void endUpdate() {
		updating--;
		// Only the call that brings the counter back to 0 refreshes dependent series and
		// invalidates.
		if (updating == 0) {
			refreshSeries();
			invalidate();
		}
	}

	/**
	 * The first element is the source for copying; the function receives the whole list.
	 */
	protected void addValues(ArrayList source) {
		Series src = (Series) source.get(0);

		if (isValidSourceOf(src)) {
	  
			beginUpdate();
			clear();

			if (function == null) {
				if (yMandatory != src.yMandatory) {
					vxValues.dateTime = src.vyValues.dateTime;
					vyValues.dateTime = src.vxValues.dateTime;
				} else {
					vxValues.dateTime = src.vxValues.dateTime;
					vyValues.dateTime = src.vyValues.dateTime;
				}
				addValuesFrom(src);
			} else {
				vxValues.dateTime = src.vxValues.dateTime;
				vyValues.dateTime = src.vyValues.dateTime;

				function.addPoints(source);
			}
			endUpdate();
		}
	}

    /** Controls whether each point in this series should have a different color (instead of only one, specified in [color] property).*/
    
    public void setColorEach(boolean value) {
		bColorEach = setBooleanProperty(bColorEach, value);
		// Per-point colors are dropped only when no point is null, because nulls are stored as
		// colors. One null point keeps all colors.
		if (!bColorEach) {
		    for (int t = 0; t < getCount(); t++)
			if (isNull(t))
			    return;
		    iColors = null;
		    invalidate();
		}
	}

	/**
	 * Returns a new list of the source series, or null when the source is not series-based. An
	 * ArrayList qualifies only when its first element is a Series; its other elements are copied
	 * without checks.
	 */
	public ArrayList dataSourceArray() {
		if (datasource instanceof ArrayList) {
			ArrayList alSeries = (ArrayList) datasource;

			if (alSeries.size() > 0 && alSeries.get(0) instanceof Series) {
				ArrayList source=new ArrayList();
				for (int t = 0; t < alSeries.size(); t++) {
					Object obj = alSeries.get(t);
					source.add(obj);				
				}
				return source;
			}
		} else {
			if (datasource instanceof Series) {
				ArrayList source=new ArrayList();
				source.add(datasource);
				return source;
			} else if (datasource instanceof Series[]) {
				Series[] alSeries = (Series[]) datasource;

				ArrayList source=new ArrayList();
				for (int t = 0; t < alSeries.length; t++) {
					source.add(alSeries[t]);
				}
				return source;
			}
		}
		return null;
	}

	public boolean hasDataSource(Object adatasource) {
		if (datasource == null) {
			return false;
		} else if (datasource == adatasource) {
			return true;
		} else {
			ArrayList sources = dataSourceArray();
			return sources != null && sources.contains(adatasource);
		}
	}

	public void doDoubleClick(int valueIndex, MouseEvent e) {
	    // A double click fires the same ID 2000 as a single click.
	    fireSeriesMouseEvent(new SeriesMouseEvent(this, 2000, valueIndex, e));
	}

	public void doClick(int valueIndex, MouseEvent e) {
	    fireSeriesMouseEvent(new SeriesMouseEvent(this, 2000, valueIndex, e));	    
	}

	/**
	 * Controls whether or not each point should appear in a different color. To
	 * set the different color of each point, change the Color property of the
	 * <i>values</i>.
	 */
	public boolean getColorEach() {
		return bColorEach;
	}

	public int getCountLegendItems() {
		return getCount();
	}

	public int getNumGallerySeries() {
		return 2;
	}

	public String getDescription() {
		return "";
	}

	/**
	 * Turns a chart rectangle edge into a value on the axis that runs along the non-mandatory
	 * values. An inverted axis takes the opposite edge. For the vertical axis the bottom edge Y1
	 * gives the minimum, because screen Y grows downward.
	 */
	private double calcMinMaxValue(int X0, int Y0, int X1, int Y1) {

		Axis ax = yMandatory ? horizAxis : vertAxis;
		if (yMandatory)
			return ax.getInverted() ? ax.calcPosPoint(X1) : ax.calcPosPoint(X0);
		else
			return ax.getInverted() ? ax.calcPosPoint(Y0) : ax
					.calcPosPoint(Y1);
	}

	
	public boolean getVisible() {
		return bActive;
	}

	public void setVisible(boolean value) {
	    setActive(value);
	}

	public double xScreenToValue(int sizeCoord) {
		return horizAxis.calcPosPoint(sizeCoord);
	}

	public double yScreenToValue(int sizeCoord) {
		return vertAxis.calcPosPoint(sizeCoord);
	}

	public void prepareForGallery(boolean cc) {
		fillSampleValues(4);
		getMarks().setVisible(false);
		getMarks().getFont().setSize(7);
		getMarks().setArrowLength(4);
		getMarks().setDrawEvery(2);
		getMarks().getCallout().setLength(4);
		setColorEach(false);

		// In gallery previews the first series is red and the others blue; with cc false all are
		// silver.
		if (cc) {
			if (chart.getSeriesIndexOf(this) == 0) {
				setColor(Color.RED);
			} else {
				setColor(Color.BLUE);
			}
		} else {
			setColor(Color.SILVER);
		}
	}

	protected void prepareLegendCanvas(IGraphics3D legendGraphics, int valueIndex,
			Color backColor, ChartBrush b) {
	}

	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle
			r) {
		g.rectangle(r);
		// When the fill matches the legend background, the outline is drawn again without fill. A
		// black fill gets a white pen for this, and the pen color is restored afterwards.
		if (g.getBrush().getForegroundColor() == chart.getLegend()
				.getColor()) {
			Color oldColor = g.getPen().getColor();

			if (g.getBrush().getForegroundColor() == Color.BLACK)
				g.getPen().setColor(Color.WHITE);
			g.getBrush().setVisible(false);
			g.rectangle(r);
			g.getPen().setColor(oldColor);
		}
	}

	public Color legendItemColor(int valueIndex) {
		return getValueColor(valueIndex);
	}

    /** Invoked at runtime by the chart, it draws the legend symbol for the series.*/
    
    public void drawLegend(int valueIndex, Rectangle r) {
		drawLegend(chart.getGraphics3D(), valueIndex, r);
	}

	protected void drawLegend(IGraphics3D g, int valueIndex, Rectangle r) {

		// Nothing is drawn for the series-level item (-1) when each point has its own color, nor
		// when the color is empty.
		if (!(valueIndex == -1 && getColorEach())) {

			Color newColor = valueIndex == -1 ? getColor() : legendItemColor(valueIndex);

			g.getBrush().setColor(newColor);

			if (!newColor.isEmpty()) {
				Color backColor = chart.getLegend().getColor();

				ChartBrush b = new ChartBrush(chart);
				b.assign(bBrush);

				prepareLegendCanvas(g, valueIndex, backColor, b);

				if (chart.getLegendPen() != null)
					g.setPen(chart.getLegendPen());

				// An empty background falls back to the legend color, then to the panel color.
				if (backColor.isEmpty()) {
					backColor = chart.getLegend().getColor();
					if (backColor.isEmpty())
						backColor = chart.getPanel().getColor();
				}

				b.setImageMode(ImageMode.TILE);
				chart.setBrushCanvas(g.getBrush().getColor(),b,backColor);
				drawLegendShape(g, valueIndex, r);
			}
		}
	}

	/**
	 * Finds the index range of points whose non-mandatory values fall inside the chart rectangle.
	 * Both indexes stay -1 when there are no points or none is visible. When visible points are
	 * not being calculated, or the values have no order, every point counts as visible. Example:
	 * values 0..9 at indices 0..9 with a visible range of 2.5 to 6.5 give firstVisible 3, and
	 * lastVisible stops at 7, the first value not below 6.5.
	 */
	public void calcFirstLastVisibleIndex() {

		firstVisible = -1;
		lastVisible = -1;

		if (getCount() > 0) {
			int t = getCount() - 1;

			if ((!calcVisiblePoints) || (notMandatory.getOrder() == ValueListOrder.NONE)) {
				firstVisible = 0;
				lastVisible = t;
			} else {
				double MinVal = calcMinMaxValue(chart.getChartRect().x, chart
						.getChartRect().y, chart.getChartRect().getRight(), chart
						.getChartRect().getBottom());

				firstVisible = 0;
				while (notMandatory.value[firstVisible] < MinVal) {
					firstVisible += 1;
					// Running past the end means every value lies below the range; -1 makes
					// drawSeries draw nothing for this series.
					if (firstVisible > t) {
						firstVisible = -1;
						break;
					}
				}

				if (firstVisible >= 0) {
					double MaxVal = calcMinMaxValue(chart.getChartRect()
							.getRight(), chart.getChartRect().getBottom(), chart
							.getChartRect().x, chart.getChartRect().y);

					// When even the last value is within range, all remaining points are visible
					// and the second scan is skipped.
					if (notMandatory.getLast() <= MaxVal) {
						lastVisible = t;
					} else {
						lastVisible = firstVisible;
						while (notMandatory.value[lastVisible] < MaxVal) {
							lastVisible += 1;
							if (lastVisible > t) {
								lastVisible = t;
								break;
							}
						}

						// A series that cannot draw between points drops a last point that lies
						// beyond the range. In the example, 7 > 6.5 gives lastVisible 6, while a
						// line series keeps 7 so its last segment reaches the edge.
						if (!drawBetweenPoints
								&& (notMandatory.value[lastVisible] > MaxVal))
							lastVisible -= 1;
					}
				}
			}
		}
	}

	public int maxMarkWidth() {
		int res = 0; 
		int n = getCount();
	        
		for (int t = 0; t < n; t++)
			res = Math.max(res, getMarks().textWidth(t));
		return res;
	}

	public double getMarkValue(int valueIndex) {
		return mandatory.value[valueIndex];
	}

	/**
	 * A new DecimalFormat is built on each call. An invalid pattern falls back to the default
	 * value format.
	 */
	private String formatValue(double aValue) {

		try {
			DecimalFormat f = new DecimalFormat(valueFormat);
			return f.format(aValue);
		} catch (Exception e) {		    
			DecimalFormat f2 = new DecimalFormat(Language.getString("DefValueFormat"));
			return f2.format(aValue);
		}
	}	

	private String labelOrValue(int valueIndex) {
		String tmpStr = sLabels == null ? "" : sLabels.getString(valueIndex);

		if (tmpStr.length() == 0)
			tmpStr = formatValue(getMarkValue(valueIndex));

		return tmpStr;
	}

	private String getAXValue(int valueIndex) {		
		if (horizAxis != null) {
			String MarkXVal = "";
			if (vxValues.getDateTime()) {
				try {
					// An empty axis date format means a default chosen from the axis range. Any
					// failure falls back to plain number formatting.
					if (horizAxis.getLabels().getDateTimeFormat().equals(""))
						MarkXVal = new DateTime(vxValues.value[valueIndex]).toString(horizAxis.dateTimeDefaultFormat(horizAxis.getRange()));
					else
						MarkXVal = new DateTime(vxValues.value[valueIndex]).toString(horizAxis.getLabels().getDateTimeFormat());
				    
				} catch (Exception e) {
					MarkXVal = new DecimalFormat(Language.getString("DefValueFormat")).format(vxValues.value[valueIndex]);
				}
			} else
				MarkXVal = formatValue(vxValues.value[valueIndex]);
			return MarkXVal;
		} else
			return formatValue(vxValues.value[valueIndex]);
	}

	private String getAYValue(int valueIndex) {
		return formatValue(getMarkValue(valueIndex));
	}

	public String getMarkText(int valueIndex) {
		String result = "";
		String sJoin = getMarks().getMultiLine() ? Language.getString("LineSeparator") : " ";

		if (marks.markerStyle == MarksStyle.VALUE) {
			result = getAYValue(valueIndex);
		} else if (marks.markerStyle == MarksStyle.PERCENT) {
			result = marks.percentString(valueIndex, false);
		} else if (marks.markerStyle == MarksStyle.LABEL) {
			result = labelOrValue(valueIndex);
		} else if (marks.markerStyle == MarksStyle.LABELPERCENT) {
			result = labelOrValue(valueIndex) + sJoin
					+ marks.percentString(valueIndex, false);
		} else if (marks.markerStyle == MarksStyle.LABELVALUE) {
			result = labelOrValue(valueIndex) + sJoin + getAYValue(valueIndex);
		} else if (marks.markerStyle == MarksStyle.LEGEND) {
			result = chart.formattedValueLegend(this, valueIndex);
		} else if (marks.markerStyle == MarksStyle.PERCENTTOTAL) {
			result = marks.percentString(valueIndex,true);
		} else if (marks.markerStyle == MarksStyle.LABELPERCENTTOTAL) {
			result = labelOrValue(valueIndex) + sJoin
					+ marks.percentString(valueIndex, true);
		} else if (marks.markerStyle == MarksStyle.XVALUE) {
			result = getAXValue(valueIndex);
		} else if (marks.markerStyle == MarksStyle.XY) {
			result = getAXValue(valueIndex) + sJoin + getAYValue(valueIndex);
		}

		// customMarkText is never null here, because removing a resolver installs the default,
		// which returns the text unchanged. An unknown style passes "" to it.
		return customMarkText.getMarkText(valueIndex, result);
	}

	public String getValueMarkText(int valueIndex) {
		return getMarkText(valueIndex);
	}

	public void repaint() {
		invalidate();
	}

	protected boolean sameClass(ISeries s) {
		return (getClass() == s.getClass());
	}

	/**
	 * Sorts whole points by label text, then renumbers the non-mandatory values 0..n-1 so the
	 * points take their new order on the axis. Example: labels C, A, B end as A, B, C at positions
	 * 0, 1, 2. NONE leaves everything unchanged.
	 */
	public void sortByLabels(ValueListOrder order) {
		if (order != ValueListOrder.NONE) {
			
			// The comparator reads this field to flip its result for descending order, and it is
			// reset to NONE afterwards.
			iLabelOrder = order;

			Utils.sort(0, getCount() - 1,new Comparator(){
            		   public final int compare(int a, int b)
                     {
                         // String.compareTo orders by character code, so the sort is
                         // case-sensitive.
                         int res = getLabels().getString(a).compareTo(getLabels().getString(b));
                         return (iLabelOrder == ValueListOrder.DESCENDING ? -res : res);
                     }
                },getValueIndexSwapper());
			
			iLabelOrder = ValueListOrder.NONE;
			notMandatory.fillSequence();
			invalidate();
		}
	}

	// Sort values by labels ascending
	public void sortByLabels() {
		sortByLabels(ValueListOrder.ASCENDING);
	}

	public int getStartZ() {
		return startZ;
	}

    /** Front Z depth of series (expressed in pixels).*/
    
    public void setStartZ(int value) {
		startZ = value;
	}

	public int getMiddleZ() {
		return middleZ;
	}

	public void setMarks(SeriesMarks Marks){
		this.marks = Marks;
	}
	
    /** Depth for middle <i>Z</i> axis of series (all series have 3 Z axis: start, middle and end).*/
    
    public void setMiddleZ(int value) {
		middleZ = value;
	}

	/**
	 * Example: a 3D series width of 15 and iZOrder 2 give start 30. Automatic depth then gives end
	 * 45 and middle 37 (integer division); depth 10 gives end 40 and middle 35. Marks are moved to
	 * the middle.
	 */
	public void setZPositions() {
		int width3D = getChart().getSeriesWidth3D();
		setStartZ(iZOrder * width3D);

		if (getDepth() == AUTODEPTH)
			setEndZ(getStartZ() + width3D);
		else
			setEndZ(getStartZ() + getDepth());

		setMiddleZ((getStartZ() + getEndZ()) / 2);

		if (marks != null){
		    marks.zPosition = getMiddleZ();
		}
	}

    /** Back Z depth of series (expressed in pixels).*/
    
    public int getEndZ() {
		return endZ;
	}

    /** Back Z depth of series (expressed in pixels).*/
    
    public void setEndZ(int value) {
		endZ = value;
	}

	public String getValueFormat() {
		return valueFormat;
	}

    /** Optionally sets the string format to show or hide values in marks and annotations. Used as <i>Format(ValueFormat, Value)</i>.*/
    
    public void setValueFormat(String value) {
		valueFormat = setStringProperty(valueFormat, value);
	}

	public int calcPosValue(double value) {

		if (yMandatory)
			return calcYPosValue(value);
		else
			return calcXPosValue(value);

	}

	public int calcXPos(int valueIndex) {
		return calcXPosValue(vxValues.value[valueIndex]);
	}

	public int calcXPosValue(double value) {
		return horizAxis.calcXPosValue(value);

	}

	public int calcYPos(int valueIndex) {
		return calcYPosValue(this.getYValues().value[valueIndex]);
	}

	public int calcYPosValue(double value) {
		return vertAxis.calcYPosValue(value);
	}

    /** Internal function used to get the Y position for calculations of bars, boxes, pies, etc.*/
    
    public double getOriginValue(int valueIndex) {
		return getMarkValue(valueIndex);
	}

	protected void drawMark(int valueIndex, String aText,
			SeriesMarksPosition aPosition) {
		marks.internalDraw(valueIndex, getValueColor(valueIndex), aText,
				aPosition);
	}

	private Color getDefaultColor(int valueIndex) {
		// With one color per point, the palette color for the index is used, with the brush's
		// transparency applied.
		if (bColorEach)
			return getChart().getGraphics3D().getDefaultColor(valueIndex)
					.transparentColor(bBrush.getTransparency());
		else
			return getColor();
	}

	public Color getValueColor(int valueIndex) {

		// An explicit point color wins unless it is missing or empty.
		if ((iColors == null) || (iColors.size() <= valueIndex)) {
			return getDefaultColor(valueIndex);
		} else {
			Color tmpc = iColors.getColor(valueIndex);
			return tmpc.isEmpty() ? getDefaultColor(valueIndex) : tmpc;
		}
	}

    /** Used by calling the drawMarks method, calculates and draws all series marks on a chart.*/
    
    public void drawMarks() {
		IGraphics3D g = chart.getGraphics3D();
		Aspect a = chart.getAspect();

		// Mark fonts are scaled by the zoom when 3D text is not supported
		boolean zoomFont = ((a.getView3D()) && (!g.getSupports3DText()) && (a
				.getZoomText()) && (a.getZoom() != 100));

		for (int t = firstVisible; t <= lastVisible; t++){
		    if ( t % marks.getDrawEvery() == 0 && ! isNull( t ) ){		        
				String s = getMarkText(t);
				if (s.length() != 0) {
					TextShape anItem = marks.markItem(t);						
		    		if (anItem.getVisible()) {
		    			g.setFont(anItem.getFont());
		    			if (zoomFont){
		    			    ChartFont fnt = g.getFont();
		    			    // Example: zoom 150 and font size 8 give size 12; the size never drops
		    			    // below 1.
		    			    fnt.setSize(Math.max(1, MathUtils.round(0.01 * a
		    						.getZoom() * fnt.getSize())));
	    			}
		
		    			int high = g.getFontHeight();
		    			MultiLine ml = chart.multiLineTextWidth(s);
		
		    			// Box size: the text width, plus one font height when a symbol is shown,
		    			// plus twice the pen width when the pen is visible; otherwise one extra
		    			// pixel of height. Example: text 30 wide in 2 lines of height 10, with a
		    			// symbol and pen width 1, gives width 30 + 10 + 2 = 42 and height 20 + 2 =
		    			// 22.
		    			int tmpwidth = ml.width;
		    			int tmpheight = ml.count * high;		    								
		    			
		    			if (marks.shouldDrawSymbol()) {
		    				tmpwidth += high;
	    			}
		                
		                g.setPen(anItem.getPen());
		    			if ( anItem.getPen().getVisible()){
    				            int tmpplus = 2 * MathUtils.round(anItem.getPen().getWidth());
	    				tmpwidth += tmpplus;
	    				tmpheight += tmpplus;
		    			} else
		    			    tmpheight++;
		
		    			SeriesMarksPosition tmpPos = new SeriesMarksPosition();
		    			
		    			tmpPos.width = tmpwidth;
		    			tmpPos.height = tmpheight;
		    			tmpPos.arrowTo.x = calcXPos(t);
		    			tmpPos.arrowTo.y = calcYPos(t);
		    			tmpPos.arrowFrom.x = tmpPos.arrowTo.x;
		    			tmpPos.arrowFrom.y = tmpPos.arrowTo.y;

		    			// The box is centred on the point horizontally and sits above it. Width 42
		    			// at x 100 gives left 79; height 22 at y 200 gives top 179.
		    			tmpPos.leftTop.x = tmpPos.arrowTo.x - tmpwidth / 2;
		
		    			tmpPos.leftTop.y = tmpPos.arrowTo.y - tmpheight + 1;
		    			
		    			// The symbol square sits 2 pixels inside the box's top left corner and is
		    			// one font height wide and high.
		    			if (marks.symbol != null){
		    			    Rectangle r = marks.symbol.getShapeBounds();
		    			    r.y = tmpPos.leftTop.y + 2;
		    			    r.x = tmpPos.leftTop.x + 2;
		    			    r.width = high;
		    			    r.height = high;
		    			}

		    			drawMark(t, s, tmpPos);
		    		}
			    }
			}
		}
	}

	/**
	 * Both clip helpers return the new clip state instead of changing the caller's flag, so
	 * callers must assign the result back. clipRegionDone unclips only when a clip is open.
	 */
	private boolean clipRegionCreate(boolean alreadyClipped) {
	    Rectangle r = chart.getChartRect();
		if (chart.canClip()) {
	        chart.getGraphics3D().clipCube(r, 0, chart.getAspect().getWidth3D());
	        alreadyClipped = true;
		}

		return alreadyClipped;
	}

	private boolean clipRegionDone(boolean alreadyClipped) {
	    if (alreadyClipped){
	        chart.getGraphics3D().unClip();
	        alreadyClipped = false;
	    }
	    
		return alreadyClipped;
	}

	/**
	 * Clipping wraps only this series' marks, and only when its marks ask for it. A series with no
	 * points or no marks object draws no marks.
	 */
	private boolean drawMarksSeries(Series s, boolean clp) {
	    boolean alreadyClipped = clp;

	    if (s.getCount() > 0) {
	        if (s.marks != null && s.getMarks().getVisible()){		            		           
		            if (s.getMarks().bClip)
		                alreadyClipped = clipRegionCreate(alreadyClipped);
		            s.drawMarks();
		            if (s.getMarks().bClip)
		                alreadyClipped = clipRegionDone(alreadyClipped);
		    }
		}
	    
	    return alreadyClipped;
	}

	private void tryDrawSeries(ISeries aSeries, int valueIndex) {
		if (aSeries.getActive() && aSeries.getZOrder() == getZOrder()) {
			if ((valueIndex < aSeries.getCount()))
				aSeries.drawValue(valueIndex);
		}
	}

	protected boolean drawSeriesForward(int pos) {
		return true;
	}

	/**
	 * Draws one value index for this series and for every later series at the same Z order.
	 * tryDrawSeries skips series that have fewer points than the index. The series order is
	 * reversed only when drawSeriesForward returns false, which the base class never does.
	 */
	private void drawAllSeriesValue(int valueIndex) {

		int me = chart.getSeriesIndexOf(this);
		int last = chart.getSeriesCount() - 1;

		if (valueIndex < getCount()) {
			if (drawSeriesForward(valueIndex))
				for (int i = me; i <= last; i++)
					tryDrawSeries(chart.getSeries(i), valueIndex);
			else
				for (int i = last; i >= me; i--)
					tryDrawSeries(chart.getSeries(i), valueIndex);
		} else
			for (int i = me; i <= last; i++)
				tryDrawSeries(chart.getSeries(i), valueIndex);
	}

	/**
	 * True only for the first active series, in chart order, that has this Z order. An inactive
	 * series is never first.
	 */
	private boolean firstInZOrder() {
		if (getActive()) {
			for (int i = 0; i < chart.getSeriesCount(); i++) {
				ISeries s = chart.getSeries(i);
				if (s == this)
					break;
				else if (s.getActive() && s.getZOrder() == getZOrder())
					return false;
			}
			return true;
		} else
			return false;
	}

	public boolean getHasZValues() {
		return hasZValues;
	}

	// Returns True when there are more series at the same Zorder
	protected boolean moreSameZOrder() {
		if (chart.getAspect().getApplyZOrder()) {
			for (int i = 0; i < chart.getSeriesCount(); i++) {
				ISeries aSeries = chart.getSeries(i);

				if (aSeries != this && aSeries.getActive()
						&& (!aSeries.getHasZValues())
						&& (aSeries.getZOrder() == getZOrder()))
					return true;
			}
		}

		return false;
	}

	protected void draw() {
		int t;	
		if (drawValuesForward()) {
			for (t = firstVisible; t <= lastVisible; t++) {
					drawValue( t);
			}
		} else {
			for (t = lastVisible; t >= firstVisible; t--) {
					drawValue( t);
			}
		}
	}

	public void doBeforeDrawChart() {
	}

	/**
	 * In 3D, series that share a Z order are drawn together by the first active one among them,
	 * index by index across all of them, so their shapes interleave. The other series of the group
	 * draw nothing here. Without a shared Z order the series draws on its own.
	 */
	public void drawSeries() {
        boolean clp = false;
		if (chart.getAspect().getView3D() && moreSameZOrder()) {
		
			if (firstInZOrder()) {
				// Calculate FirstVisible + LastVisible
				int gf = -1, gl = -1;
				// gf and gl take the largest first and the largest last visible index in the
				// group. Series with no visible point are left out and get no painting event.
				for (int i = chart.getSeriesIndexOf(this); i < chart.getSeriesCount(); i++) {				
					Series s2 = chart.getSeries(i);
					if (s2.getActive() && (s2.getZOrder() == getZOrder())) {
					    s2.calcFirstLastVisibleIndex();
					    if (s2.getFirstVisible() != -1){
				    			if (gf == -1)
				    			    gf = s2.getFirstVisible();
				    			else
				    			    gf = Math.max(gf, s2.getFirstVisible());
			    			    
				    			if (gl == -1)
				    			    gl = s2.getLastVisible();
				    			else
				    			    gl = Math.max(gl, s2.getLastVisible());
				    			
	    			    s2.doBeforeDrawValues();
	                    
	    			    // Clipping is opened once for the whole group and closed before any marks
	    			    // are drawn.
	    			    if ( chart.getAspect().getClipPoints() && ( ! clp ) )
                            clp = clipRegionCreate(clp);
	    			}
					}
				}

				// Draw ALL
				if (gf != -1){

					if (drawValuesForward()) {
						for (int t = gf; t <= gl; t++) {
							drawAllSeriesValue(t);
						}
					} else {
						for (int t = gl; t >= gf; t--) {
							drawAllSeriesValue(t);
						}
					}
				}
				clp = clipRegionDone(clp);
				// Draw marks
				for (int i = 0; i < chart.getSeriesCount(); i++) {				
					Series s2 = chart.getSeries(i);					
					if (s2.getActive() && s2.getZOrder() == getZOrder()) {
					    if ( s2.getFirstVisible() != -1 ) {
    					    clp = drawMarksSeries(s2, clp);
    						s2.doAfterDrawValues();
					    }
					}
				}
			}
		} else {
			calcFirstLastVisibleIndex();
			if (firstVisible != -1){
				doBeforeDrawValues();
				if (useAxis && chart.getAspect().getClipPoints())
				    clp = clipRegionCreate(clp);

				draw();
				
				// Clipping is closed before the marks, so marks are clipped only when their own
				// setting asks for it.
				drawMarksSeries( this, clipRegionDone(clp) );
				doAfterDrawValues();
			}
		}
	}

	protected void setSeriesColor(Color value) {
		setColor(value);
	}

    /**
     * Internal function, returns True if datasource series can be
     * added random points in design-time.
     */
    protected boolean canAddRandomPoints() {
		return Beans.isDesignTime();
	}

	public Object getDataSource() {		
		return datasource;
	}

    /**Assigns a data source to add values to a series.*/
    
    public void setDataSource(Object value) {		
		// Setting the same object does nothing. The old SeriesSource is detached before the new
		// one is attached. A source that is not a series, series array or ArrayList also removes
		// the function.
		if (datasource != value) {
			if (datasource instanceof SeriesSource) {
				((SeriesSource) datasource).setSeries(null);
			}

			datasource = value;

			if (datasource instanceof SeriesSource) {
				((SeriesSource) datasource).setSeries(this);
			}

			if ((!(datasource instanceof Series))
					&& (!(datasource instanceof Series[]))
					&& (!(datasource instanceof ArrayList))) {
				setFunction(null);
			}
			checkDataSource();
		}
	}

    /** Method used to add items to a series.*/
    
    public void add(ArrayList arraylist) {
        for ( int i = 0 ; i < arraylist.size() ; i++ ) {
            // Every element must be a Double, otherwise the cast throws ClassCastException.
            Double d = (Double)(arraylist.get( i ));
            add( d.doubleValue() );
        }
	}

    /** Returns the value list at the specified index.*/
    
    public ValueList getValueList(int index) {
		return valuesList.getValueList(index);
	}

    /** Returns the value list with the specified name, or null if there is none.*/
    
    public ValueList getValueList(String name) {
		// Unlike getYValueList, the match is case-sensitive and includes X and Y; returns null
		// when no name matches.
		for (int i = 0; i < valuesList.size(); i++) {
			if (valuesList.getValueList(i).name.equals(name))
				return valuesList.getValueList(i);
		}
		return null;
	}

	protected int getFields(ValueList lastValueList) {
		int total = 0;
		for (int t = 0; t < valuesList.size(); t++) {
			ValueList l = valuesList.getValueList(t);
			if (l.getDataMember().length() != 0) {
				total += 1;
				if (mandatory != l)
					lastValueList = l;
			}
		}

		return total;
	}

	/**
	 * Throws when src is this series, and walks the data sources of src recursively. Example: with
	 * A fed by B and B fed by A, A.checkOtherSeries(B) reaches A.checkOtherSeries(A) and throws.
	 */
	public void checkOtherSeries(Series src) throws ChartException {
		if (src == this) {
			throw new ChartException(Language.getString("CircularSeries"));
		} else {
			ArrayList alSeries = src.dataSourceArray();
			if (alSeries != null) {
				for (int t = 0; t < alSeries.size(); t++) {
					checkOtherSeries((Series)alSeries.get(t));
				}
			}
		}
	}

	/**
	 * An ArrayList is used only when its first element is a Series. A Series[] is copied into a
	 * list. A SeriesSource refreshes itself. Anything else is offered to DataSeriesSource, and its
	 * result is ignored.
	 */
	private void fillFromDataSource() {
		if (datasource instanceof Series) {
			addValuesFrom( (Series)datasource );
		} else if (datasource instanceof ArrayList) {
			ArrayList alSeries = (ArrayList) datasource;
			if (alSeries.size() > 0) {
				if (alSeries.get(0) instanceof Series) {
					addValues(alSeries);
				}
			}
		} else if (datasource instanceof Series[]) {
			Series[] alSeries = (Series[]) datasource;
			ArrayList dss = new ArrayList();
			for (int t = 0; t < alSeries.length; t++) {
			    dss.add(alSeries[t]);
			}
			addValues(dss);			
		} else if (datasource instanceof SeriesSource) {
			((SeriesSource) datasource).refreshData();
		} else {
			DataSeriesSource.tryRefreshData(this);
		}
	}

    /** Prepares the series for receiving new <i>values</i> from a datasource and calls the associated series <i>function</i>.*/
    
    public void checkDataSource() {
		// Priority: a data source refills the points; otherwise a function that needs no source
		// recomputes them; otherwise sample values are added only at design time, and never once
		// manualData is set.
		if (datasource != null) {
			fillFromDataSource();
		} else if (function != null) {
			if (function.noSourceRequired) {
				beginUpdate();
				clear();
				function.addPoints(null);
				endUpdate();
			}
		} else if (!manualData) {
			if (canAddRandomPoints()) {
				fillSampleValues();
			}
		}
	}

	protected void recalcGetAxis() {
		// A CUSTOM position without a custom axis falls back to bottom or left. Without a chart
		// both axes are null.
		if (chart != null) {
			horizAxis = chart.getAxes().getBottom();

			if (horizontalAxis == HorizontalAxis.TOP) {
				horizAxis = chart.getAxes().getTop();
			} else if (horizontalAxis == HorizontalAxis.CUSTOM) {
				if (customHorizAxis != null)
					horizAxis = customHorizAxis;
			}

			vertAxis = chart.getAxes().getLeft();

			if (verticalAxis == VerticalAxis.RIGHT) {
				vertAxis = chart.getAxes().getRight();
			} else if (verticalAxis == VerticalAxis.CUSTOM) {
				if (customVertAxis != null)
					vertAxis = customVertAxis;
			}
		} else {
			horizAxis = null;
			vertAxis = null;
		}
	}

    /** Invoked when the series is added to a chart: assigns a free color if none is set,
     * resolves its axes and refreshes its data. */
    protected void added() {
		if (getColor().isEmpty())
			setColor(chart.freeSeriesColor(true));
		recalcGetAxis();
		checkDataSource();
	}

	protected Color getSeriesColor() {
		return getColor();
	}

    /** The color of the series ( without the color of each point ).*/
    
    public Color getColor() {
		return bBrush.getColor();
	}

    /** The color of the series ( without the color of each point ).*/
    
    public void setColor(Color value) {
		bBrush.setColor(value);
		if (chart != null)
			chart.broadcastEvent(this, SeriesEventStyle.CHANGECOLOR);
	}

	public boolean getActive() {
		return bActive;
	}

	
	public void setActive(boolean value) {
		bActive = setBooleanProperty(bActive, value);
		if (chart != null)
			chart.broadcastEvent(this, SeriesEventStyle.CHANGEACTIVE);
	}

	/**
	 * Exchanges a whole point: every value list, plus colors and labels when they exist. A sort
	 * therefore keeps each point's data together.
	 */
	protected void swapValueIndex(int a, int b) {
		// swap Values (X,Y,etc)
		for (int t = 0; t < valuesList.size(); t++) {
			valuesList.getValueList(t).exchange(a, b);
		}
		// swap Colors and labels
		if (iColors != null) {
			iColors.exchange(a,b);
		}
		if (sLabels != null) {
			sLabels.exchange(a,b);
		}
	}

    /** Returns a Swapper interface to swap two values in a series.*/
    
    public Swapper getValueIndexSwapper() {
		return new Swapper() {
		        public final void swap(int a, int b) {
		            swapValueIndex(a, b);
		        }			
		    };
	}

	public String getTitle() {
		return title;
	}

    /**
     * Name of the series. A function's points are computed again, so that series the function
     * makes beside this one, such as Bollinger's lower band, take the name too.
     */
    
    public void setTitle(String value) {
		title = setStringProperty(title, value);
		if (function != null)
			function.recalculate();
		if (chart != null)
			chart.broadcastEvent(this, SeriesEventStyle.CHANGETITLE);
	}

	public void onDisposing() {
	}

	public void setChart(IBaseChart aChart) {
		// The series leaves the old chart before the base call and joins the new one after it.
		// added() runs only for a non-null chart. Marks, callout, function and value lists are
		// then moved to the new chart, or to null.
		if (this.chart != aChart) {

			if (this.chart != null){
				this.chart.removeSeries(this);
			}
			
			super.setChart(aChart);

			bBrush.setChart(this.chart);

			if (this.chart != null) {
				this.chart.addSeries(this);				
				added();
			}

			if (marks != null) {
				marks.iSeries = this;
				marks.setChart(this.chart);
				marks.getCallout().setChart(this.chart);
			}

			if (function != null)
				function.setChart(this.chart);

			if (this.chart != null)
				this.chart.invalidate();
			
			for (int t = 0; t < valuesList.size(); t++) {
				valuesList.getValueList(t).series = this;
				valuesList.getValueList(t).setChart(this.chart);
			}
		}
	}

	protected void setHorizontal() {
		// Swaps roles: X becomes the mandatory list and Y the non-mandatory list.
		mandatory = vxValues;
		notMandatory = vyValues;
		yMandatory = false;
	}

    /** Method to add a date - value.*/
    
    public int add(DateTime dt, double y) {
		// The date overloads mark the list as date-time before adding, and the flag stays set
		// afterwards.
		vxValues.dateTime = true;		
		return add(dt.toDouble(), y);
	}

    /** Method to add a date - date.*/
    
    public int add(DateTime x, DateTime y) {
		vxValues.dateTime = true;
		vyValues.dateTime = true;

		return add(x.toDouble(), y.toDouble());
	}

    /** Method to add a date - value with a custom color.*/
    
    public int add(DateTime dt, double y, Color color) {
		vxValues.dateTime = true;		
		return add(dt.toDouble(), y, color);
	}

    /** Method to add a date - value with a custom label.*/
    
    public int add(DateTime dt, double y, String label) {
		vxValues.dateTime = true;		
		return add(dt.toDouble(), y, label);
	}

    /** Method to add a null value.*/
    
    public int addNullXY(double x, double y) {
		return add(x, y, Color.TRANSPARENT);
	}    

	public int addNull() {
		return add();
	}

	// Adds a null point
	public int add() {
		return add(0, Color.TRANSPARENT);
	}

    /** Method to add an integer value.*/
    public int add(int y) {
		// The next X is the current count: with 3 points, add(7) adds (3, 7). A horizontal series
		// swaps the pair.
		if (yMandatory)
			return add(getCount(), y);
		else
			return add(y, getCount());
	}

    /** Method to add a double value.*/
    public int add(double y) {
		if (yMandatory)
			return add(getCount(), y);
		else
			return add(y, getCount());
	}

    /** Method to add a float value.*/
    public int add(float y) {
		return add((double)y);
	}

    /** Method to add a value - string.*/
    public int add(double y, String label) {
		if (yMandatory)
			return add(getCount(), y, label);
		else
			return add(y, getCount(), label);
	}

    /** Method to add an X and Y value.*/
    
    public int add(double xValue, double yValue) {
		// The X list returns the point's index. Y and every extra list are inserted at that same
		// index, the extra lists with their tempValue, so all lists stay aligned. Repainting waits
		// while an update is open.
		int valIndex = vxValues.addChartValue(xValue);
		vyValues.insertChartValue(valIndex, yValue);

		// Add some dummy values for multi-columns.
		int listCount = valuesList.size();
		if (listCount > 2) {
			for (int i = 2; i < listCount; i++) {
				ValueList va = valuesList.getValueList(i);
				va.insertChartValue(valIndex, va.tempValue);
			}
		}

		if (updating == 0)
			invalidate();
		return valIndex;
	}
	
	public int add(Point2D.Double p){
	    return add(p.x, p.y);
	}

    /** Method to add a value - string with a custom label.<br>*/
    
    public int add(double x, double y, String label) {
		return add(x, y, label, Color.EMPTY);
	}

    /** Method to add an X value, a Y value, a string value and a custom Color. If you do not want to change a data item's color, use <i>Color.Empty</i>*/
    
    public int add(double x, double y, String label, Color color) {
		int result = add(x, y);
		if (!color.isEmpty())
			getColors().setColor(result, color);
		// The label goes at the point's index (the X list has moved the later labels on). When X
		// has no order it is stored even when empty; when X is ordered, only if it is non-empty. A
		// null label leaves the labels untouched.
		if (label != null && (label.length() != 0 || getXValues().getOrder() == ValueListOrder.NONE))
			getLabels().setString(result, label);
		return result;
	}

    /** Method to add a DateTime value, a value, a string and a custom Color.*/
    
    public int add(DateTime dt, double y, String label, Color color) {
		vxValues.dateTime = true;
		return add(dt.toDouble(), y, label, color);
	}

    /** Method to add an X and Y value with a custom Color.*/
    
    public int add(double x, double y, Color color) {
		return add(x, y, "", color);
	}

    /** Method to add a value, a string value and a custom Color.*/
    
    public int add(double y, String label, Color color) {
		if (yMandatory) {
			return add(getCount(), y, label, color);
		} else {
			return add(y, getCount(), label, color);
		}
	}

    /** Method to add a value and a custom Color.*/
    
    public int add(double y, Color color) {
		if (yMandatory) {
			return add(getCount(), y, color);
		} else {
			return add(y, getCount(), color);
		}
	}

    /** Method to add a string label.*/
    
    public int add(String label) {
		// A label alone becomes a null point at value 0 that carries the label.
		return add(0.0, label, Color.TRANSPARENT);
	}

    /** Method to get a list of values from another series.*/
    
    public void add(Series anotherSeries) {
		addValuesFrom(anotherSeries);
	}

    protected double[] convertArray(ArrayList source, int length) {
        double[] result = new double[length];
        for (int i = 0; i < length; i++)
            result[i] = ((Number) source.get(i)).doubleValue();
        return result;
    }
    
    /** Method to add new values.*/
    
    public void add(ArrayList x, ArrayList y) {
		int total = y.size();
		// Both counts come from y's size, and both lists get marked so their statistics are
		// recomputed.
		getXValues().count = total;
		getXValues().value = convertArray(x,total);
		getYValues().count = total;
		getYValues().value = convertArray(y,total);
		getYValues().statsOk = false;
		getXValues().statsOk = false;
		invalidate();
	}

    /** Method to add an array of double values.*/
    public void add(double[] y) {
		for(int c=0;c<y.length;++c) {
		    add(y[c]);
		}		
	}

    /**
     * Method to add an array of values.
	 */
	public void add(float[] y) {
		for (int c = 0; c < y.length; ++c) {
			add(y[c]);
		}
	}

    /**
     * Method to add an array of values.
     */
	public void add(int[] y) {
		for (int c = 0; c < y.length; ++c) {
			add(y[c]);
		}
	}

	public boolean hasClickEvents() {
	    return hasListenersOf(SeriesMouseListener.class);
	}
	
	public MouseClicked checkMouse(Cursor cu, int x, int y) {		
		MouseClicked result = new MouseClicked(cu, false);

		// Hit testing runs only with a custom cursor or mouse listeners. Enter and exit events
		// fire only when the inside state changes.
		boolean doMove = getCursor() != Cursors.DEFAULT || hasListenersOf(SeriesMouseListener.class);
		
		if (doMove) {

			int d = clicked(x, y);
			if (d != -1) {
				if (getCursor() != Cursors.DEFAULT)
					result.cursor = getCursor();

				if (!isMouseInside) {					
					isMouseInside = true;
					fireSeriesMouseEvent(new SeriesMouseEvent(this, 2001, -1, new java.awt.Point(x,y)));
	            }
				result.clicked = true;
			} else if (isMouseInside) {
				isMouseInside = false;
				fireSeriesMouseEvent(new SeriesMouseEvent(this, 2002, -1, new java.awt.Point(x,y)));
			}
		}
		return result;
	}

	public void checkOrder() {
		// Sorts the mandatory values and then renumbers the non-mandatory ones, unless those come
		// from a value source.
		if (mandatory.getOrder() != ValueListOrder.NONE) {
			mandatory.sort();
			if (notMandatory.valueSource.length() == 0)
				notMandatory.fillSequence();
			repaint();
		}
	}

    /** Clears all values from a series.*/
    
    public void clear() {
		clearLists();
		if (updating == 0) {
			invalidate();
		}
	}

	protected void clearLists() {
		for (int t = 0; t < valuesList.size(); t++)
			valuesList.getValueList(t).clear();
		if (sLabels != null)
			sLabels.clear();
		if (iColors != null)
			iColors.clear();
		if (marks != null)
			marks.clear();
	}

    /** Indicates which point has been clicked (if any).
     */
	public int clicked(Point p) {
		return clicked(p.x, p.y);
	}

    /** Indicates which point has been clicked (if any).
     */
	public int clicked(int x, int y) {
		return -1;
	}

	public int getCount() {
		// The point count is the length of the mandatory list.
		return mandatory.count;
	}

    /** Deletes a value with a specified index.*/
    
    public void delete(int index) {
		for (int t = 0; t < valuesList.size(); t++)
			valuesList.getValueList(t).removeAt(index);
		// Labels, colors and marks are shortened only when they reach the index.
		if (sLabels != null) {
			if (sLabels.size() > index)
				sLabels.remove(index);
		}
		if (iColors != null) {
			if (iColors.size() > index)
				iColors.remove(index);
		}
		if (marks != null) {
			if (marks.getPositions().size() > index)
				marks.getPositions().remove(index);
			if (marks.getItems().size() > index)
			    marks.getItems().remove(index);
		}
		if (updating == 0)
			invalidate();
	}

    /** Deletes one or more values from a series.*/
    
    public void delete(int valueIndex, int numValues, boolean repaint) {		
		for (int t = 0; t < valuesList.size(); t++)
			valuesList.getValueList(t).removeRange(valueIndex, numValues);
		// Labels, colors and mark positions lose the part of the range they reach: with index 2
		// and 3 values, a list of 4 loses its items 2 and 3.
		if (sLabels != null && sLabels.size() > valueIndex)
			sLabels.removeRange(valueIndex, numValues);
		if (iColors != null && iColors.getCount() > valueIndex)
            iColors.removeRange(valueIndex, numValues);
		if (marks != null && marks.getPositions().size() > valueIndex)
			marks.getPositions().removeRange(valueIndex, numValues);
		// When the flag is true, the non-mandatory values are renumbered 0..n-1.
		if (repaint)
			notMandatory.fillSequence();
		if (updating == 0) {
			invalidate();
		}
	}

    /** Deletes one or more values from a series.*/
    
    public void delete(int valueIndex, int numValues) {
		delete(valueIndex, numValues, false);
	}

	/**
	 * Bounds for sample data. When the chart already holds values, the chart's current ranges are
	 * used. Otherwise X runs from 0 to num-1, or from now onward for date-time X.
	 */
	protected SeriesRandom randomBounds(int num) {
		SeriesRandom r = new SeriesRandom();
		r.MinY = 0;
		double MaxY = 1000;
		double MinX;
		double MaxX;

		if ((chart != null) && (chart.getMaxValuesCount() > 0)) {
			r.MinY = chart.getMinYValue(vertAxis);
			MaxY = chart.getMaxYValue(vertAxis);
			// Equal Y bounds are widened: 0..0 becomes 0..1000, and otherwise the maximum becomes
			// twice the minimum, so 5..5 becomes 5..10.
			if (MaxY == r.MinY)
				if (MaxY == 0)
					MaxY = 1000;
				else
					MaxY = 2 * r.MinY;

			MinX = chart.getMinXValue(horizAxis);
			MaxX = chart.getMaxXValue(horizAxis);
			// Equal X bounds are widened the same way, except that 0..0 becomes 0..num.
			if (MaxX == MinX)
				if (MaxX == 0)
					MaxX = num;
				else
					MaxX = 2 * MinX;

			// A horizontal series swaps the X and Y ranges.
			if (!yMandatory) {
				double tmp = MinX;
				MinX = r.MinY;
				r.MinY = tmp;

				tmp = MaxX;
				MaxX = MaxY;
				MaxY = tmp;
			}
		} else { // no axis yet assigned
			if (vxValues.getDateTime()) {
				MinX = DateTime.getNow().toDouble();
				MaxX = MinX + num - 1;
			} else {
				MinX = 0;
				MaxX = num - 1;
			}
		}

		// Any bound of minus infinity becomes 0.
		if (MathUtils.compareDoubles(Double.NEGATIVE_INFINITY, r.MinY) == 0)
			r.MinY = 0;

		if (MathUtils.compareDoubles(Double.NEGATIVE_INFINITY, MinX) == 0)
			MinX = 0;

		if (MathUtils.compareDoubles(Double.NEGATIVE_INFINITY, MaxY) == 0)
			MaxY = 0;

		if (MathUtils.compareDoubles(Double.NEGATIVE_INFINITY, MaxX) == 0)
			MaxX = 0;

		// Example: X from 0 to 24 with 25 points gives a step of 1. A single point keeps the whole
		// span as its step.
		r.StepX = (MaxX - MinX);
		if (num > 1)
			r.StepX = r.StepX / (num - 1);
		r.DifY = (MaxY - r.MinY);

		// The Y span is kept within plus or minus Integer.MAX_VALUE.
		if (r.DifY > Integer.MAX_VALUE)
			r.DifY = Integer.MAX_VALUE;
		else if (r.DifY < -Integer.MAX_VALUE)
			r.DifY = -Integer.MAX_VALUE;

		r.tmpY = r.MinY + r.DifY * r.Random();
		r.tmpX = MinX;

		return r;
	}

	public int getNumSampleValues() {
		return numSampleValues();
	}

	protected int numSampleValues() {
		return 25;
	}

	/**
	 * Random walk: each Y moves by maxStep * Random() - maxStep / 2, where maxStep is a quarter of
	 * the Y span. The result is then made non-negative and truncated to an integer. Example: a
	 * span of 1000 gives maxStep 250 and a subtracted offset of 125.
	 */
	protected void addSampleValues(int num) {
		int i;
		SeriesRandom r = randomBounds(num);

		int maxStep = MathUtils.round(r.DifY * 0.25);

		for (i = 1; i <= num; i++) {
			r.tmpY = (int) (Math.abs(r.tmpY + maxStep * r.Random() - maxStep / 2));

			if (yMandatory)
				add(r.tmpX, r.tmpY);
			else
				add(r.tmpY, r.tmpX);
			r.tmpX += r.StepX;
		}
	}

	public void fillSampleValues() {
		fillSampleValues(getNumSampleValues());
	}

    /** Method used to fill a series with sample values calculated internally.
     * The int value passed over as parameter the desired quantity of values to be placed in the series.
     */
	public void fillSampleValues(int NumValues) {
		// 0 means iNumSampleValues, or the class default (25 here) when that is not positive.
		if (NumValues == 0) {
			NumValues = iNumSampleValues;
			if (NumValues <= 0)
				NumValues = getNumSampleValues();
		}

		clear();
		beginUpdate();

		try {
			addSampleValues(NumValues);
			checkOrder();
		} finally {
			// endUpdate runs in finally, so the update counter returns to its level even when
			// filling throws.
			endUpdate();
		}

		manualData = false;
	}

	/**
	 * Indicates whether the specified point of the series is null. True if the
	 * point is null; otherwise False. As nulls are implemented by assigning a
	 * <i>transparent color</i> to a point, this method to determines
	 * whether a value is an specific color.
	 */
	public boolean isNull(int valueIndex) {
		// A point is null only when it has a color entry and that color is the null color.
		return (iColors != null) && (iColors.getCount() > valueIndex)
				&& iColors.getColor(valueIndex).isNull();
	}

	public boolean isValidSourceOf(Series s) {
		return this != s;
	}

	protected boolean isValidSeriesSource(Series s) {
		return true;
	}

	public Function getFunction() {
		return function;
	}

    /**
     * Individual function that this series is based on.
     */
    public void setFunction(Function value) {
		// Setting the same function does nothing. Otherwise the old function is detached, the new
		// one attached and the points are recomputed.
		if (function != value) {
			if (function != null)
				function.setSeries(null);
			function = value;
			if (function != null){
				function.setSeries(this);
			}

			checkDataSource();
		}
	}

	public int getDepth() {
		return depth;
	}

    /**
     * Depth of series (expressed in pixels). 
     */
    public void setDepth(int value) {
		depth = setIntegerProperty(depth, value);
	}

	public int getZOrder() {
		return (zOrder == AUTOZORDER ? iZOrder : zOrder);
	}

    /**
     * Controls the drawing order of series in 3d view. Series with lower
     * values are drawn first (in the back), higher values nearer the front.
     * Series that share the same <i>zOrder</i> are allowed to <i>merge</i>
     * their graphical areas.
     */
    public void setZOrder(int value) {
		zOrder = setIntegerProperty(zOrder, value);
		// -1 means automatic. Until calcZOrder runs, the internal order is 0.
		iZOrder = (zOrder == AUTOZORDER) ? 0 : zOrder;
	}

	public boolean getShowInLegend() {
		return showInLegend;
	}

    /**
     * Indicates whether this series should show in the Legend or not. True for showing
     * this series in the Legend.
     */
    public void setShowInLegend(boolean value) {
		showInLegend = setBooleanProperty(showInLegend, value);
	}

	public int getFirstVisible() {
		return firstVisible;
	}

	public int firstDisplayed() {
		int res = 0;
		if (drawValuesForward())
			res = this.firstVisible;
		else
			res = lastVisible;
		return res;
	}

	public int getLastVisible() {
		return lastVisible;
	}

	public Cursor getCursor() {
		return cursor;
	}

    /**
     * Selects a different cursor when the mouse pointer goes over the series area.
     */    
    public void setCursor(Cursor c) {
		cursor = c;
	}

	/**
	 * Controls the format and content of text marks and marks appearance.
	 */
	public SeriesMarks getMarks() {
		if (marks == null) {
			marks = new SeriesMarks(this);			
			// Marks are created on first use, at the series' middle depth.
			marks.zPosition = middleZ;
		}
		return marks;
	}

	public boolean drawValuesForward() {
		// A vertical series draws forward unless its horizontal axis is inverted. In
		// non-orthogonal 3D, a rotation below 270 flips that: 345 keeps it and 200 reverses it.
		if (mandatory == vyValues) {
			boolean result = !horizAxis.getInverted();
			if (chart.getAspect().getView3D() && !chart.getAspect().getOrthogonal()) {
				if (chart.getAspect().getRotation() < 270) {
					result = !result;
				}
			}		
			return result;
		} else {
			return !vertAxis.getInverted();
		}
	}

	public void drawValue(int valueIndex) {
	}

	public int legendToValueIndex(int legendIndex) {
		return legendIndex;
	}

	public void setNull(int valueIndex) {
		getColors().setColor(valueIndex, Color.TRANSPARENT);
	}

	public void createSubGallery(Gallery list) {
		list.createSubChart(Language.getString("Normal"));
	}

	public void setSubGallery(int index) {
	}

    /**
     * Method used to set values to one of the Value lists
	 * of the series (such as Y, X, etc)
	 */
	protected void setValueList(ValueList to, ValueList from) {
		to.assign(from);
		repaint();
	}

	public int calcXSizeValue(double value) {
		return horizAxis.calcSizeValue(value);
	}

	public int calcYSizeValue(double value) {
		return vertAxis.calcSizeValue(value);
	}

	private String calcXValue(int valueIndex) {
		if (horizAxis!=null)
			return horizAxis.getLabels().labelValue(vxValues.value[valueIndex]);
		else
			return formatValue(vxValues.value[valueIndex]);
	}

	public String toString() {
		String result = title;

		// With no title, the text is "Series" plus the series' index in the chart, or the base
		// text when there is no chart.
		if ((result.length() == 0) && (title.length() == 0)) {
			if (chart != null) {
				result = Language.getString("Series") + " " + Integer.toString(chart.getSeriesIndexOf(this));
			} else {
				result = super.toString();
			}
		}
		return result;
	}

	public String titleOrName() {
		return toString();
	}

	private String valueToStr(double aValue) {
		// A date-time value below 1 is shown as a time, otherwise as a date.
		if (mandatory.getDateTime()) {
			if (aValue < 1)
				return new DateTime(aValue).toShortTimeString();			
			else
				return new DateTime(aValue).toShortDateString();			
		} else {
			return formatValue(aValue);
		}

	}

	private String calcPercentSt(double aValue) {
	    
	    // Formats the value's share of the absolute total: 50 out of 200 gives 0.25. A total of 0
	    // formats 100.
	    return percentDecimal.format(mandatory
				.getTotalABS() == 0 ? 100 : aValue
				/ mandatory.getTotalABS());	
	}

	public String getLegendString(int legendIndex, LegendTextStyle legendStyle) {
		int valueIndex = legendToValueIndex(legendIndex);

		String s = sLabels == null ? "" : sLabels.getString(valueIndex);

		if (legendStyle != LegendTextStyle.PLAIN) {
			double aValue = getMarkValue(valueIndex);

			if (legendStyle == LegendTextStyle.LEFTVALUE) {
				if (s.length() != 0)
					s = Language.getString("ColumnSeparator") + s;
				return valueToStr(aValue) + s;
			} else if (legendStyle == LegendTextStyle.RIGHTVALUE) {
				if (s.length() != 0)
					s = s + Language.getString("ColumnSeparator");
				return s + valueToStr(aValue);
			} else if (legendStyle == LegendTextStyle.LEFTPERCENT) {
				if (s.length() != 0)
					s = Language.getString("ColumnSeparator") + s;
				return calcPercentSt(aValue) + s;
			} else if (legendStyle == LegendTextStyle.RIGHTPERCENT) {
				if (s.length() != 0)
					s = s + Language.getString("ColumnSeparator");
				return s + calcPercentSt(aValue);
			} else if (legendStyle == LegendTextStyle.XVALUE) {
				return calcXValue(valueIndex);
			} else if (legendStyle == LegendTextStyle.VALUE) {
				return valueToStr(aValue);
			} else if (legendStyle == LegendTextStyle.PERCENT) {
				return calcPercentSt(aValue);
			} else if (legendStyle == LegendTextStyle.XANDVALUE) {
				return calcXValue(valueIndex) + Language.getString("ColumnSeparator") + valueToStr(aValue);
			} else if (legendStyle == LegendTextStyle.XANDPERCENT) {
				return calcXValue(valueIndex) + Language.getString("ColumnSeparator") + calcPercentSt(aValue);
			}
		}
		return s;
	}

	public double getMaxXValue() {
		return vxValues.getMaximum();
	}

	public double getMaxYValue() {
		return vyValues.getMaximum();
	}

	public double getMinXValue() {
		return vxValues.getMinimum();
	}

	public double getMinYValue() {
		return vyValues.getMinimum();
	}

	public double getMaxZValue() {
		return getZOrder();
	}

	public double getMinZValue() {
		return  getZOrder();
	}

	public boolean getYMandatory() {
		return yMandatory;
	}
}
