/*
 * Checks how Tree merges the root node's setup with its own and reads its behaviour attributes. It
 * also checks how actions come from dynamisms and how each cell's drawing follows from its column
 * object and cell object. Fun and debug info pass through to the root.
 */
package it.zenviro.comp.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.dyn.Dynamism;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.smeupobj.SmeupClass;
import it.zenviro.transformer.smeupobj.SmeupObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.tree.SmeupTreeNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

class TreeTest {

	private static Column column(String ogg) {
		Column c = new Column();
		c.setOgg(ogg);
		return c;
	}

	private static SmeupObject object(String tipo, String parametro, String codice) {
		SmeupClass c = new SmeupClass();
		c.setTipo(tipo);
		c.setParametro(parametro);
		SmeupObject o = new SmeupObject();
		o.setSmeupClass(c);
		o.setCodice(codice);
		return o;
	}

	@Test
	void setupMergeInBothOrders() {
		// The loop runs the same merge with setSetup first, then setRoot first, to show the order
		// makes no difference.
		for (boolean setupFirst : new boolean[] { true, false }) {
			Setup rootSetup = new Setup();
			rootSetup.getAttributes(SetupKey.ACC).put("ClickItem", "2");
			rootSetup.getAttributes(SetupKey.TRE).put("Expanded", "No");
			SmeupTreeNode root = new SmeupTreeNode();
			root.setSetup(rootSetup);
			Setup s = new Setup();
			s.getAttributes(SetupKey.TRE).put("Expanded", "Yes");
			Tree t = new Tree();
			t.setUserData("u");
			if (setupFirst) {
				t.setSetup(s);
				t.setRoot(root);
			} else {
				t.setRoot(root);
				t.setSetup(s);
			}
			// ClickItem 2 comes from the root's ACC section. The tree's Expanded "Yes" wins over
			// the root's "No" and is written into the root's own setup map.
			assertEquals(2, t.getClickItem());
			assertTrue(t.isExpanded());
			assertEquals("Yes", rootSetup.getAttributes(SetupKey.TRE).get("Expanded"));
			// User data set earlier is gone once root and setup are set.
			assertNull(t.getUserData());
			SmeupTreeNode bare = new SmeupTreeNode();
			// A root with no setup receives the tree's setup object itself, not a copy.
			t.setRoot(bare);
			assertSame(s, bare.getSetup());
		}
	}

	@Test
	void behaviourAttributes() {
		Tree t = new Tree();
		assertFalse(t.isMenu());
		// With no setup, getClickItem gives -1 and isMenu gives false.
		assertEquals(-1, t.getClickItem());
		Setup s = new Setup();
		// DynExpand accepts "yes" and ShowColumns "YES". ACC then overrides TRE: " 3 " is trimmed
		// to 3, and SelFirst "yes" reads false.
		s.getAttributes(SetupKey.TRE).putAll(Map.of("ClickItem", "1", "SelFirst", "Yes", "DynExpand", "yes",
				"ShowColumns", "YES", "FilterEnabled", "Yes", "TreeType", "Menu"));
		t.setSetup(s);
		assertEquals(1, t.getClickItem());
		assertTrue(t.getSelFirst() && t.isDynExpand() && t.isShowColumns() && t.isFilterable() && t.isMenu());
		assertFalse(t.isExpanded());
		s.getAttributes(SetupKey.ACC).putAll(Map.of("ClickItem", " 3 ", "SelFirst", "yes"));
		assertEquals(3, t.getClickItem());
		assertFalse(t.getSelFirst());
		// A filter of only blanks does not count as filtered.
		t.setFilter(" ");
		assertFalse(t.isFiltered());
		t.setFilter("ab");
		assertTrue(t.isFiltered());
	}

	@Test
	void actionsFromDynamisms() {
		Tree t = new Tree();
		// Any dynamism makes hasAction true, but hasDoubleClick waits for the event "DblClick".
		assertFalse(t.hasAction() || t.hasDoubleClick());
		Dynamism d = new Dynamism(t);
		t.getDynamisms().add(d);
		assertTrue(t.hasAction());
		assertFalse(t.hasDoubleClick());
		d.setEvent("DblClick");
		assertTrue(t.hasDoubleClick());
	}

	@Test
	void cellChecks() {
		Tree t = new Tree();
		SmeupObject cn = object("CN", "COL", "ERB");
		// Navigation needs the column object to match the cell's class "CN;COL" and the cell
		// object to have a type; an empty type gives none.
		assertTrue(Tree.hasObjectNavigation(column("CNCOL"), cn));
		assertFalse(Tree.hasObjectNavigation(column("J4IMG"), cn));
		assertFalse(Tree.hasObjectNavigation(column("CNCOL"), object("", "", "ERB")));
		assertTrue(t.hasTextcode(column("CNCOL")));
		// A column without an object, or a V2SI/NO column, has no textcode. V2SI/NO draws a
		// checkbox, INWEB a web link and J4BTN a button.
		assertFalse(t.hasTextcode(new Column()) || t.hasTextcode(column("V2SI/NO")));
		assertTrue(t.hasCheckBox(column("V2SI/NO")) && t.hasWebLink(column("INWEB")) && t.hasButton(column("J4BTN")));
		assertFalse(t.hasButton(column("J4IMG")));
		assertTrue(t.hasImage(column("J4IMG"), object("J4", "IMG", "logo.png")));

		// A J4ICO column, or a "[C1]" column naming its class through another column, shows an
		// icon. A CNCOL column does only once TRE Icone is Yes, which also enables its header
		// icon; J4BTN cells and "[C1]" headers never do.
		assertTrue(t.hasIcon(column("J4ICO"), object("J4", "ICO", "ARROW")));
		assertTrue(t.hasIcon(column("[C1]"), cn));
		assertFalse(t.hasIcon(column("CNCOL"), cn) || t.hasHeaderIcon(column("CNCOL")));
		// A fresh Tree returns a non-null setup here, so the call does not fail.
		t.getSetup().getAttributes(SetupKey.TRE).put("Icone", "Yes");
		assertTrue(t.hasIcon(column("CNCOL"), cn) && t.hasHeaderIcon(column("CNCOL")));
		assertFalse(t.hasIcon(column("J4BTN"), object("J4", "BTN", "x")) || t.hasHeaderIcon(column("[C1]")));

		SmeupObject web = object("J4", "BTN", "J4;WEBICO;fa-star;Save");
		SmeupObject ico = object("J4", "BTN", "J4;ICO;ARROW");
		// A WEBICO code maps to "fa fa-star", not added to the column. An ICO code becomes
		// "J4_ICO_ARROW", the same as SmeupUtils.getSecureSmeupStyleClass gives, and is added.
		// Only WEBICO gives a tooltip.
		assertEquals("fa fa-star", t.getCssClass(web));
		assertEquals("J4_ICO_ARROW", t.getCssClass(ico));
		assertFalse(t.addCssClass(column("J4BTN"), web));
		assertTrue(t.addCssClass(column("J4BTN"), ico));
		assertEquals("Save", Tree.getCellTooltip(column("J4BTN"), web));
		assertEquals("", Tree.getCellTooltip(column("J4BTN"), ico));

		// A typed CN cell gets a right button. A D8 cell gets one only for a date other than
		// "00000000", and a J4BTN column gets none.
		assertTrue(t.hasRightButton(column("CNCOL"), cn));
		assertTrue(t.hasRightButton(column("D8"), object("D8", "", "20261217")));
		assertFalse(t.hasRightButton(column("D8"), object("D8", "", "00000000")));
		assertFalse(t.hasRightButton(column("J4BTN"), cn));
		// The header shows by default; TRE ShowHeader "No" hides it.
		assertTrue(t.getShowHeader());
		t.getSetup().getAttributes(SetupKey.TRE).put("ShowHeader", "No");
		assertFalse(t.getShowHeader());
	}

	@Test
	void funAndDebugInfoThroughRoot() {
		Tree t = new Tree();
		assertNull(t.getDebugInfo());
		SmeupTreeNode root = new SmeupTreeNode();
		root.setDebugInfo("dbg");
		t.setRoot(root);
		// setFun after setRoot writes the fun onto the root, and debug info, null without a root,
		// comes from the root.
		t.setFun("F(TRE;X;Y)");
		assertEquals("F(TRE;X;Y)", root.getFun());
		assertEquals("F(TRE;X;Y)", t.getFun());
		assertEquals("dbg", t.getDebugInfo());
	}
}
