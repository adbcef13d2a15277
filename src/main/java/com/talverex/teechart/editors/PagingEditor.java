/*
 * Binds a form to the chart's Page: the points spinner and the scale check box write their values
 * to it, and the four navigation buttons set its current page. After each change that can move the
 * page number or the count, refreshPage rewrites the label from Page, so the label shows Page's
 * own values rather than the ones asked for. The initial values are loaded before jbInit adds the
 * listeners, so loading writes nothing back.
 */
package com.talverex.teechart.editors;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Page;
import com.talverex.teechart.languages.Language;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Editor page for the chart's paging: points per page, the scaling of the last page, and the
 * page shown, moved with first, previous, next and last buttons.
 */
public class PagingEditor extends JPanel {

	private final Page page;

	/**
	 * Starts at 0 with Integer.MAX_VALUE as its top; the constructor replaces the 0 with the
	 * page's setting.
	 */
	JSpinner spPoints = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
	JCheckBox cbScaleLast = new JCheckBox();
	JLabel lPage = new JLabel();
	JButton bFirst = new JButton();
	JButton bPrevious = new JButton();
	JButton bNext = new JButton();
	JButton bLast = new JButton();

	/**
	 * Creates the paging page of a chart.
	 * @param c Chart whose paging is edited.
	 */
	public PagingEditor(Chart c) {
		page = c.getPage();
		// Runs before jbInit, so this setValue reaches no change listener and nothing is written
		// back.
		spPoints.setValue(Integer.valueOf(page.getMaxPointsPerPage()));
		cbScaleLast.setSelected(page.getScaleLastPage());
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fills the label once; until then it is empty.
		refreshPage();
	}

	private void jbInit() throws Exception {
		spPoints.addChangeListener(new PagingEditor_spPoints_changeAdapter(this));
		cbScaleLast.setText(Language.getString("Scale_Last_Page"));
		cbScaleLast.addActionListener(new PagingEditor_cbScaleLast_actionAdapter(this));
		bFirst.setText(Language.getString("First"));
		bFirst.addActionListener(new PagingEditor_bFirst_actionAdapter(this));
		bPrevious.setText(Language.getString("Previous"));
		bPrevious.addActionListener(new PagingEditor_bPrevious_actionAdapter(this));
		bNext.setText(Language.getString("Next"));
		bNext.addActionListener(new PagingEditor_bNext_actionAdapter(this));
		bLast.setText(Language.getString("Last"));
		bLast.addActionListener(new PagingEditor_bLast_actionAdapter(this));

		JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
		form.add(new JLabel(Language.getString("Points_per_Page")));
		form.add(spPoints);
		form.add(cbScaleLast);
		form.add(lPage);
		form.add(bFirst);
		form.add(bPrevious);
		form.add(bNext);
		form.add(bLast);
		setLayout(new BorderLayout());
		add(form, BorderLayout.NORTH);
	}

	/** Shows the current page of the page count. */
	private void refreshPage() {
		// Reads both numbers from Page, so with the English keys a current page of 2 and a count
		// of 5 read as Page 2 of 5.
		lPage.setText(Language.getString("Page") + " " + page.getCurrent() + " "
				+ Language.getString("of") + " " + page.getCount());
	}

	private void showPage(int value) {
		// Writes first and then reads back, so the label shows whatever current page Page holds
		// after the call.
		page.setCurrent(value);
		refreshPage();
	}

	void spPoints_stateChanged(ChangeEvent e) {
		// A new page size can change the page count, so the label is refreshed too; the model
		// holds only Integers, so the cast holds.
		page.setMaxPointsPerPage(((Integer) spPoints.getValue()).intValue());
		refreshPage();
	}

	void cbScaleLast_actionPerformed(ActionEvent e) {
		page.setScaleLastPage(cbScaleLast.isSelected());
	}

	void bFirst_actionPerformed(ActionEvent e) {
		showPage(1);
	}

	void bPrevious_actionPerformed(ActionEvent e) {
		// Computed from the current page, e.g. 3 gives 2, and passed on as computed.
		showPage(page.getCurrent() - 1);
	}

	void bNext_actionPerformed(ActionEvent e) {
		showPage(page.getCurrent() + 1);
	}

	void bLast_actionPerformed(ActionEvent e) {
		showPage(page.getCount());
	}
}
