/*
 * Builds a 400 by 300 chart with a Bar and a Line of four points each, on a host that is a dynamic
 * proxy of IChart. The chart is exported as PNG, GIF, SVG, PDF and template, and each output is
 * read back with standard tools: ImageIO, a namespace-aware DOM parser, and string scans of the
 * PDF objects and cross-reference table. The header text holds "&" and "<", so every text format
 * has to carry characters that need care. Other tests check that rendering at another size or
 * printing leaves the chart's size alone, that a bad format leaves no file, and that a template
 * read back matches the chart.
 */
package com.talverex.teechart.exports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talverex.teechart.Chart;
import com.talverex.teechart.IChart;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.legend.LegendStyle;
import com.talverex.teechart.styles.Bar;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.styles.Series;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ExportsTest {

	/**
	 * Each test instance gets its own chart, so size changes in one test never reach another.
	 */
	private final Chart chart = chart();

	/**
	 * Each test gets an empty folder, which the rule deletes after the test.
	 */
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A host that draws a background image, keeps legend texts and answers false or null to the
	 * rest.
	 */
	private static IChart host() {
		// The resolver returns every legend text unchanged, so legend entries are the series
		// titles.
		final IChart.LegendResolver keep = new IChart.LegendResolver() {
			public String getItemText(Legend l, LegendStyle s, int index, String text) {
				return text;
			}
		};
		// This 8 by 6 image reappears in the PDF as an image XObject of that size.
		final BufferedImage logo = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
		// Every IChart method call on the proxy lands in this handler.
		return (IChart) Proxy.newProxyInstance(IChart.class.getClassLoader(),
				new Class[] { IChart.class }, (proxy, m, args) -> {
					// doDrawImage draws the logo at (2, 2) on the IGraphics3D passed first, so
					// every export contains a bitmap.
					if (m.getName().equals("doDrawImage"))
						((IGraphics3D) args[0]).draw(2, 2, logo);
					// Boolean methods get a boxed false, because a proxy handler that returns null
					// for a primitive return type throws.
					return m.getName().equals("getLegendResolver") ? keep
							: m.getReturnType() == boolean.class ? false : null;
				});
	}

	private static Chart chart() {
		Chart c = new Chart(host());
		// The "&" and "<" in this text must come through SVG and PDF intact.
		c.getHeader().setText("Sales & <Costs>");
		Series bar = new Bar(c);
		bar.setTitle("Sales");
		Series line = new Line(c);
		line.setTitle("Costs");
		// For t from 0 to 3, the bar gets 1, 4, 7, 10 and the line gets 10, 8, 6, 4, labelled p0
		// to p3.
		for (int t = 0; t < 4; t++) {
			bar.add(t * 3 + 1, "p" + t);
			line.add(10 - t * 2, "p" + t);
		}
		c.setWidth(400);
		c.setHeight(300);
		return c;
	}

	@Test
	public void savesImagesAtTheChartSize() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The format-less toStream writes a PNG, and ImageIO decodes it to read back the size.
		chart.getExport().getImage().toStream(out);
		BufferedImage png = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(400, png.getWidth());
		assertEquals(300, png.getHeight());

		// reset empties the same buffer so it can be reused for the GIF.
		out.reset();
		chart.getExport().getImage().toStream(out, "gif");
		assertEquals(300, ImageIO.read(new ByteArrayInputStream(out.toByteArray())).getHeight());
		// ISO-8859-1 maps each byte to one char, so the first four bytes read as the start of the
		// GIF signature.
		assertEquals("GIF8", new String(out.toByteArray(), 0, 4, StandardCharsets.ISO_8859_1));
	}

	@Test
	public void savesSVGThatParsesWithShapesAndTexts() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		chart.getExport().getSVG().toStream(out);
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getNamespaceURI would return null instead of the SVG
		// namespace.
		f.setNamespaceAware(true);
		// This Xerces feature stops the parser from loading an external DTD that a DOCTYPE may
		// name.
		f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));

		assertEquals("http://www.w3.org/2000/svg", doc.getDocumentElement().getNamespaceURI());
		assertEquals("400px", doc.getDocumentElement().getAttribute("width"));
		// More than four rects and polygons means shapes beyond the four bars were written.
		assertTrue(doc.getElementsByTagName("rect").getLength()
				+ doc.getElementsByTagName("polygon").getLength() > 4);
		List<String> texts = new ArrayList<String>();
		NodeList t = doc.getElementsByTagName("text");
		for (int i = 0; i < t.getLength(); i++)
			texts.add(t.item(i).getTextContent().trim());
		// getTextContent decodes entities, so the escaped header must come back as its raw text.
		assertTrue(texts.toString(), texts.contains("Sales & <Costs>"));
		assertTrue(texts.toString(), texts.contains("Costs"));
	}

	@Test
	public void savesPDFWithExactXrefAndTexts() throws Exception {
		// An image export comes first so the legend has on-screen bounds to compare against.
		chart.getExport().getImage().toStream(new ByteArrayOutputStream());
		int legendWidth = chart.getLegend().getShapeBounds().width;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		chart.getExport().getPDF().toStream(out);
		// Texts are measured at the size they are written: the legend is as wide as on screen.
		assertEquals(legendWidth, chart.getLegend().getShapeBounds().width, 2);
		// ISO-8859-1 keeps char indexes equal to byte offsets, which the cross-reference offsets
		// need.
		String pdf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);

		assertTrue(pdf.startsWith("%PDF-1.4\n") && pdf.endsWith("%%EOF\n"));
		// The number between "startxref\n", which is 10 chars long, and the last "\n%%EOF" is the
		// byte offset of the table.
		int xref = Integer.parseInt(pdf.substring(pdf.lastIndexOf("startxref\n") + 10,
				pdf.lastIndexOf("\n%%EOF")));
		String[] table = pdf.substring(xref).split("\n");
		assertEquals("xref", table[0]);
		// table[1] is the subsection header "0 N", and substring(2) reads N. For example, "0 7"
		// gives 7. This holds while the subsection starts at object 0.
		int count = Integer.parseInt(table[1].substring(2));
		assertTrue(pdf.contains("<< /Size " + count + " /Root 1 0 R >>"));
		// Entry 0 is the free-list head, so checking starts at 1. Entries begin at table[2], after
		// "xref" and the subsection header.
		for (int i = 1; i < count; i++) {
			// Each entry is 20 bytes including its end of line. split drops the "\n", so 19 chars
			// remain.
			assertEquals(20, table[i + 2].length() + 1);
			int offset = Integer.parseInt(table[i + 2].substring(0, 10));
			// Each offset must land exactly on "i 0 obj\n".
			assertTrue(i + " at " + offset, pdf.startsWith(i + " 0 obj\n", offset));
		}

		assertTrue(pdf.contains("/MediaBox [0 0 400 300]"));
		assertTrue(pdf.contains("/F1 5 0 R") && pdf.contains("/BaseFont /Helvetica"));
		// The content stream of object 4 starts right after "stream\n", which is 7 chars long.
		int start = pdf.indexOf("stream\n", pdf.indexOf("4 0 obj")) + 7;
		// The Length value sits between "/Length ", 8 chars long, and the 11 chars " >>\nstream\n"
		// that end the dictionary.
		int length = Integer.parseInt(pdf.substring(pdf.indexOf("/Length ", pdf.indexOf("4 0 obj"))
				+ 8, start - 11));
		String content = pdf.substring(start, start + length);
		// Length must be exact: the data must end just before "\nendstream".
		assertTrue(pdf.startsWith("\nendstream", start + length));
		// "BT /F1" opens text in the Helvetica font, and "cm /Im1 Do Q" draws the logo under its
		// own transform.
		assertTrue(content.contains("BT /F1 ") && content.contains("cm /Im1 Do Q"));
		assertTrue(pdf.contains("/XObject << /Im1 6 0 R >>"));
		assertTrue(pdf.contains("6 0 obj\n<< /Type /XObject /Subtype /Image /Width 8 /Height 6"));
		// "&" and "<" need no escape in a PDF literal string, so the header appears verbatim.
		assertTrue(content.contains("(Sales & <Costs>) Tj"));
		assertTrue(content.contains("(Costs) Tj"));
	}

	@Test
	public void otherSizesAndPrintingLeaveTheChartItsSize() throws Exception {
		// Rendering at 300 by 200 must not leave the chart at that size.
		chart.getExport().getImage().image(300, 200);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		chart.getExport().getImage().toStream(out);
		assertEquals(400, ImageIO.read(new ByteArrayInputStream(out.toByteArray())).getWidth());

		BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		// The chart prints onto a 600 by 800 page in the default PageFormat, page 0. The PDF
		// afterwards must still use the 400 by 300 size.
		chart.getPrinter().print(page.getGraphics(), new PageFormat(), 0);
		out.reset();
		chart.getExport().getPDF().toStream(out);
		assertTrue(new String(out.toByteArray(), StandardCharsets.ISO_8859_1)
				.contains("/MediaBox [0 0 400 300]"));
	}

	@Test
	public void unknownFormatsLeaveNoFile() throws Exception {
		// The names cover both an unknown extension and no extension at all.
		for (String name : new String[] { "chart.xyz", "chart" })
			try {
				chart.getExport().getImage().toFile(new File(folder.getRoot(), name).getPath());
				// Reaching fail means no IOException was thrown.
				fail(name);
			} catch (IOException e) {
				// After the exception the folder must still be empty, so nothing partial was
				// written.
				assertEquals(0, folder.getRoot().list().length);
			}
	}

	private static void assertSameChart(Chart expected, Chart actual) {
		assertEquals(expected.getHeader().getText(), actual.getHeader().getText());
		assertEquals(2, actual.getSeriesCount());
		for (int s = 0; s < 2; s++) {
			Series e = expected.getSeries(s);
			Series a = actual.getSeries(s);
			assertEquals(e.getClass(), a.getClass());
			assertEquals(e.getTitle(), a.getTitle());
			// Each series must keep all four points, with Y values equal to the original.
			assertEquals(4, a.getYValues().count);
			for (int i = 0; i < 4; i++)
				assertEquals(e.getYValues().getValue(i), a.getYValues().getValue(i), 0);
		}
	}

	@Test
	public void templateReadsBackTheSameChart() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		chart.getExport().getTemplate().toStream(out);
		Chart back = chart.getImport().getTemplate().fromStream(
				new ByteArrayInputStream(out.toByteArray()));
		assertSameChart(chart, back);
		// A clone must pass the same comparison as the template read back.
		assertSameChart(chart, (Chart) chart.clone());

		// The chart read back paints once a host is given to it.
		back.setParent(host());
		assertEquals(120, ((BufferedImage) back.image(160, 120)).getHeight());
	}
}
