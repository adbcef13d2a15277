/*
 * Builds one list per tab, fills each with a sample series of every registered type placed by
 * Utils.seriesGalleryPage, and shows itself modally. The static entry points block in showGallery
 * until pick or Cancel disposes the dialog. The caller then turns the class of the picked sample
 * into a new series or a type change. Each call builds a fresh dialog, so nothing carries over
 * between uses.
 */
package com.talverex.teechart.editors.gallery;

import com.talverex.teechart.Chart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.Series;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Modal gallery of the series types: one tab per gallery page (Utils.seriesGalleryPage), each
 * type shown with its icon and description. OK or a double-click picks the selected type.
 */
public class ChartGallery extends JDialog {
	/** Language keys of the tab titles, by gallery page. */
	private static final String[] PAGES = { "Standard", "Statistical", "Financial", "Extended",
			"3D", "Other" };

	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel1 = new JPanel();
	JButton bOk = new JButton();
	JButton bCancel = new JButton();
	/** A sample series of the picked type; null until OK or a double-click picks one. */
	private Series picked;

	/**
	 * Application modality makes setVisible in showGallery block until the dialog is disposed;
	 * with DISPOSE_ON_CLOSE, the close box ends it like Cancel and leaves picked null.
	 */
	private ChartGallery(Window owner) {
		super(owner, Language.getString("Gallery"), ModalityType.APPLICATION_MODAL);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setSize(400, 350);
		setLocationRelativeTo(owner);
	}

	/**
	 * Shows the gallery and returns a new series of the picked type, or null on cancel. The
	 * series has no chart yet: the caller sets it.
	 * @param owner Dialog that owns the gallery, or null.
	 * @param chart Chart the new series is meant for.
	 */
	public static Series createNew(Dialog owner, Chart chart) {
		// Only the class of the picked sample is used, and a new instance is built from it, so the
		// sample shown in the list is never handed out.
		Class type = new ChartGallery(owner).showGallery();
		try {
			// A type that reflection cannot instantiate is treated like a cancel and yields null.
			return type == null ? null : Series.newFromType(type);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * Shows the gallery and changes series to the picked type. Returns the series that replaces
	 * it in its chart, or series itself on cancel or when the type is the same; never null.
	 * @param parent Component the gallery is shown over, or null.
	 * @param series Series whose type changes.
	 */
	public static Series changeSeriesDialog(Container parent, Series series) {
		// The owner is the window that contains parent; a null parent gives a dialog with no
		// owner.
		Class type = new ChartGallery(parent == null ? null : SwingUtilities.getWindowAncestor(parent))
				.showGallery();
		try {
			// A reflection failure falls back to the unchanged series, which keeps the result
			// non-null.
			return type == null ? series : Series.changeType(series, type);
		} catch (ReflectiveOperationException e) {
			return series;
		}
	}

	/** Blocks until the gallery closes, then returns the picked type or null. */
	private Class showGallery() {
		setVisible(true);
		// picked stays null after Cancel, after the close box, or after OK with nothing selected
		// in the current tab.
		return picked == null ? null : picked.getClass();
	}

	private void jbInit() throws Exception {
		// Each gallery page number in Utils.seriesGalleryPage indexes this array, so each must be
		// below PAGES.length.
		final JList[] lists = new JList[PAGES.length];
		// One listener serves every list; the event source tells which list was double-clicked.
		MouseAdapter doubleClick = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					pick((JList)e.getSource());
			}
		};
		for (int t = 0; t < PAGES.length; t++) {
			lists[t] = new JList(new DefaultListModel());
			lists[t].setCellRenderer(new Renderer());
			lists[t].addMouseListener(doubleClick);
			jTabbedPane1.add(new JScrollPane(lists[t]), Language.getString(PAGES[t]));
		}
		// A sample instance of each type gives the list its icon and description.
		for (int t = 0; t < Utils.SERIESTYPESCOUNT; t++)
			((DefaultListModel)lists[Utils.seriesGalleryPage[t]].getModel())
					.addElement(Series.newFromType(Utils.seriesTypesOf[t]));

		bOk.setText(Language.getString("OK"));
		bOk.addActionListener(new ChartGallery_bOk_actionAdapter(this));
		bCancel.setText(Language.getString("Cancel"));
		bCancel.addActionListener(new ChartGallery_bCancel_actionAdapter(this));
		jPanel1.add(bOk);
		jPanel1.add(bCancel);
		getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
		getContentPane().add(jPanel1, BorderLayout.SOUTH);
	}

	/** Picks the selected item of list, if any, and closes the gallery. */
	private void pick(JList list) {
		// getSelectedValue returns null when nothing is selected, so the dialog still closes but
		// the result reads as a cancel.
		picked = (Series)list.getSelectedValue();
		dispose();
	}

	void bOk_actionPerformed(ActionEvent e) {
		// The selected tab is the JScrollPane added in jbInit, and its viewport view is that tab's
		// JList, so OK picks from the visible tab only.
		pick((JList)((JScrollPane)jTabbedPane1.getSelectedComponent()).getViewport().getView());
	}

	void bCancel_actionPerformed(ActionEvent e) {
		dispose();
	}

	/** Shows each sample series as its type's icon and description. */
	private static final class Renderer extends DefaultListCellRenderer {
		public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			Series s = (Series)value;
			// The description, not the series, is passed as the value, so the default renderer
			// shows it as the label text.
			JLabel l = (JLabel)super.getListCellRendererComponent(list, s.getDescription(), index,
					isSelected, cellHasFocus);
			l.setIcon(new ImageIcon(s.getBitmapEditor()));
			return l;
		}
	}
}
