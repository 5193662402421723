/*
 * Builds a semaphore, a tree and an update matrix by hand and prints what each component reports.
 * Each component gets a setup whose sections are filled through the live maps that
 * Setup.getAttributes returns, plus its data. The three blocks share nothing, and each prints only
 * after its setup and data are set.
 */
import it.zenviro.comp.matrix.WebupTable;
import it.zenviro.comp.sem.Semaphore;
import it.zenviro.comp.tree.Tree;
import it.zenviro.comp.updatematrix.UpdateMatrix;
import it.zenviro.dyn.Dynamism;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.smeupele.SmeupElement;
import it.zenviro.transformer.smeupele.SmeupElementData;
import it.zenviro.transformer.smeupobj.SmeupClass;
import it.zenviro.transformer.smeupobj.SmeupObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.SmeupTable;
import it.zenviro.transformer.tree.SmeupTreeNode;

/**
 * Plays the web page: builds each component with a setup and its data, and prints what it answers.
 * Run after the build with: java -cp target/classes example/Example.java
 */
public class Example {

	public static void main(String[] args) {
		Setup semSetup = new Setup();
		// Width goes in the SEM section because the semaphore's one-argument lookups read that
		// section, as SemaphoreTest shows.
		semSetup.getAttributes(SetupKey.SEM).put("Width", "120");
		SmeupElement element = new SmeupElement();
		// In Italian notation "1.234,5" is 1234.5, between the thresholds 1000 and 2000.
		// SemaphoreTest expects a value between the thresholds to light yellow.
		element.setValue("1.234,5");
		element.setThreshold1("1.000");
		element.setThreshold2("2.000");
		SmeupElementData elementData = new SmeupElementData();
		elementData.setElement(element);
		Semaphore sem = new Semaphore();
		sem.setSetup(semSetup);
		sem.setSmeupElementData(elementData);
		System.out.println("Semaphore: green=[" + sem.getGreenClass() + "] yellow=[" + sem.getYellowClass()
				+ "] red=[" + sem.getRedClass() + "] value=" + sem.getYellowValue() + " width=" + sem.getWidth());

		Setup rootSetup = new Setup();
		// ClickItem sits in the root node's ACC section. The tree reads it from there once the
		// root is set, and this prints clickItem=2.
		rootSetup.getAttributes(SetupKey.ACC).put("ClickItem", "2");
		SmeupTreeNode root = new SmeupTreeNode();
		root.setSetup(rootSetup);
		root.setFun("F(TRE;LOA;ALB)");
		Setup treeSetup = new Setup();
		treeSetup.getAttributes(SetupKey.TRE).put("TreeType", "Menu");
		treeSetup.getAttributes(SetupKey.TRE).put("Icone", "Yes");
		Tree tree = new Tree();
		// Root and setup may be set in either order; TreeTest checks both orders give the same
		// merge.
		tree.setRoot(root);
		tree.setSetup(treeSetup);
		SmeupClass btn = new SmeupClass();
		btn.setTipo("J4");
		btn.setParametro("BTN");
		SmeupObject button = new SmeupObject();
		button.setSmeupClass(btn);
		// TreeTest expects a code of this shape to give the CSS class "fa fa-star" and the tooltip
		// "Save" in a "J4BTN" column.
		button.setCodice("J4;WEBICO;fa-star;Save");
		button.setTesto("Save");
		Column buttons = new Column();
		buttons.setOgg("J4BTN");
		// exec and implicitVariables each return the dynamism, so the chain yields it.
		// DynamismTest shows the button's type, parameter, code and text land in T1, P1, K1 and
		// Tx.
		Dynamism dyn = new Dynamism(tree).exec("F(EXB;LOA10;ENT)").implicitVariables(button);
		// hasDoubleClick needs a dynamism whose event is "DblClick"; the default event does not
		// count.
		dyn.setEvent("DblClick");
		dyn.getTargets().add("MAT");
		tree.getDynamisms().add(dyn);
		System.out.println("Tree: fun=" + tree.getFun() + " clickItem=" + tree.getClickItem() + " menu=" + tree.isMenu()
				+ " doubleClick=" + tree.hasDoubleClick() + " button=" + tree.hasButton(buttons)
				+ " css=" + tree.getCssClass(button) + " tooltip=" + Tree.getCellTooltip(buttons, button));
		System.out.println("Dynamism: " + dyn);

		SmeupTable table = new SmeupTable();
		// The columns carry only codes and no object, so no cell rule applies to them.
		for (String code : new String[] { "ART", "DES", "QTA" }) {
			Column column = new Column();
			column.setCode(code);
			table.getColumns().add(column);
		}
		table.setDebugInfo("3 columns read");
		Setup exuSetup = new Setup();
		// "ART|QTA" makes ART and QTA the visible columns in that order and hides DES.
		exuSetup.getAttributes(SetupKey.EXU).put("Columns", "ART|QTA");
		// This filter gives ART the value A01; the other columns get an empty filter value.
		exuSetup.getAttributes(SetupKey.EXU).put("Filter", "ART;EQ;A01");
		exuSetup.getAttributes(SetupKey.EXU).put("UpdSvc", "UPD01");
		UpdateMatrix matrix = new UpdateMatrix();
		matrix.setSetup(exuSetup);
		matrix.setData(table);
		StringBuilder visible = new StringBuilder();
		// After setData, getData holds the table wrapped as a WebupTable, whose debug info "3
		// columns read" is copied from the source table.
		for (Column column : ((WebupTable) matrix.getData()).getVisibleColumns()) {
			visible.append(column.getCode()).append("=[").append(matrix.getColumnFilterValue(column)).append("] ");
		}
		System.out.println("UpdateMatrix: visible " + visible + "filtered=" + matrix.isColumnsFiltersActive()
				+ " updSvc=" + matrix.getUpdSvc() + " updateMode=" + matrix.isUpdateMode() + " debug=" + matrix.getDebugInfo());
	}
}
