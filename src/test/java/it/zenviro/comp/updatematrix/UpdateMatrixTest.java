/*
 * Checks how UpdateMatrix wraps its data and applies the EXU Columns and Filter attributes. It
 * also checks the update service attributes, the modes and the extended debug text. The helpers
 * give EXU-only setups and a table with columns A, B and C.
 */
package it.zenviro.comp.updatematrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.comp.matrix.WebupTable;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.SmeUpMessage;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.SmeupTable;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class UpdateMatrixTest {

	private static UpdateMatrix matrix(Map<String, String> exu) {
		UpdateMatrix m = new UpdateMatrix();
		Setup s = new Setup();
		s.getAttributes(SetupKey.EXU).putAll(exu);
		m.setSetup(s);
		return m;
	}

	private static SmeupTable table() {
		SmeupTable table = new SmeupTable();
		for (String code : List.of("A", "B", "C")) {
			Column c = new Column();
			c.setCode(code);
			table.getColumns().add(c);
		}
		return table;
	}

	/**
	 * Collectors.joining renders null as "null", so expected strings such as ",," show unfiltered
	 * columns give "".
	 */
	private static String filters(UpdateMatrix m) {
		return m.getData().getColumns().stream().map(m::getColumnFilterValue).collect(Collectors.joining(","));
	}

	@Test
	void setDataShowsColumnsAndFilters() {
		SmeupTable table = table();
		SmeUpMessage msg = new SmeUpMessage();
		table.getMessages().add(msg);
		table.setDebugInfo("dbg");
		// "C| A" is split on "|" and trimmed, giving C then A with B hidden; the filter sets A to
		// 1 and B to x.
		UpdateMatrix m = matrix(Map.of("Columns", "C| A", "Filter", "A;EQ;1|B;EQ;x"));
		// Debug info stays null until setData copies it from the table.
		assertNull(m.getDebugInfo());
		m.setData(table);
		List<Column> visible = ((WebupTable) m.getData()).getVisibleColumns();
		assertEquals("C,A", visible.stream().map(Column::getCode).collect(Collectors.joining(",")));
		assertEquals("1,x,", filters(m));
		assertTrue(m.isColumnsFiltersActive());
		// Debug info and the message list both come from the source table.
		assertEquals("dbg", m.getDebugInfo());
		assertEquals(List.of(msg), m.getMessages());
	}

	@Test
	void filterRules() {
		// A blank filter sets no value and leaves filters inactive; with no Columns attribute all
		// three columns show.
		UpdateMatrix blank = matrix(Map.of("Filter", " "));
		blank.setData(table());
		assertEquals(",,", filters(blank));
		assertFalse(blank.isColumnsFiltersActive());
		assertEquals(3, ((WebupTable) blank.getData()).getVisibleColumns().size());
		// Parsing stops at the first operator other than EQ, so "B;GT;2" ends it, C;EQ;3 is never
		// read, and only A gets 1.
		UpdateMatrix stop = matrix(Map.of("Filter", "A;EQ;1|B;GT;2|C;EQ;3"));
		stop.setData(table());
		assertEquals("1,,", filters(stop));
		// "A;EQ;" gives A an empty value, B still gets x, and a bare "C" sets nothing.
		UpdateMatrix empty = matrix(Map.of("Filter", "A;EQ;|B;EQ;x|C"));
		empty.setData(table());
		assertEquals(",x,", filters(empty));
	}

	@Test
	void updateService() {
		UpdateMatrix none = new UpdateMatrix();
		assertNull(none.getUpdPar());
		assertNull(none.getUpdExt());
		// hasUpdateService is false both without a setup and with an empty UpdSvc.
		assertFalse(none.hasUpdateService());
		UpdateMatrix m = matrix(Map.of("UpdSvc", "UPD01", "UpdPar", "P", "UpdExt", "E"));
		assertTrue(m.hasUpdateService());
		assertEquals("UPD01|P|E", m.getUpdSvc() + "|" + m.getUpdPar() + "|" + m.getUpdExt());
		assertFalse(matrix(Map.of("UpdSvc", "")).hasUpdateService());
	}

	@Test
	void modesAndExtendedDebug() {
		UpdateMatrix m = new UpdateMatrix();
		// Update mode holds only while neither insert nor delete mode is on.
		assertTrue(m.isUpdateMode());
		m.setInsertMode(true);
		assertFalse(m.isUpdateMode());
		m.setDeleteMode(true);
		m.setInsertMode(false);
		assertTrue(m.isDeleteMode() && !m.isUpdateMode());
		m.addExtendedDebug("one");
		m.addExtendedDebug("two");
		String debug = m.getExtendedDebug();
		// Splitting on runs of 29 asterisks must give three pieces, one more than the two calls.
		// The entries keep the order they were added.
		assertEquals(2, debug.split("\\*{29}").length - 1);
		assertTrue(debug.indexOf("one") < debug.indexOf("two"));
	}
}
