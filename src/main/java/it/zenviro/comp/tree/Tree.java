/*
 * Holds a tree rooted at a SmeupTreeNode together with its setup, and answers rendering questions
 * about columns and cell objects. The tree listens on its own PropertyChangeSupport, so setRoot
 * and setSetup call propertyChange before the new value is stored. On either change the tree's
 * setup is merged into the root's setup, and ACC and TRE attributes are copied back from the root
 * when the tree has none. Per-column helpers test canonical forms such as J4;BTN or VO;COD_VER to
 * decide on icons, buttons, links, tooltips and navigation.
 */
package it.zenviro.comp.tree;

import it.zenviro.comp.BasicSmeupUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.dyn.Dynamism;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.smeupobj.SmeupObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.tree.SmeupTreeNode;
import it.zenviro.util.SmeupUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Logger;

public class Tree extends BasicSmeupUIComponent implements PropertyChangeListener {

	private static final Logger LOGGER = Logger.getLogger(Tree.class.getName());
	private static final String ROOT_PROPERTY_NAME = "root";
	private static final String SETUP_PROPERTY_NAME = "setup";
	private static final long serialVersionUID = 1L;
	private SmeupTreeNode root;
	private String filter;
	private Object selected;
	private Object userData;
	private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

	public Tree() {
		getPcs().addPropertyChangeListener(this);
	}

	/**
	 * Returns -1 when neither attribute is set. The ACC-scoped ClickItem is read last, so it
	 * overrides the plain one. A non-numeric value throws NumberFormatException.
	 */
	public int getClickItem() {
		int i = -1;
		Setup s = getSetup();
		if (null != s) {
			if (this.existAttribute("ClickItem")) {
				i = Integer.parseInt(getAttributeValue("ClickItem").trim());
			}
			if (this.existAttribute(ComponentType.ACC, "ClickItem")) {
				i = Integer.parseInt(this.getAttributeValue(ComponentType.ACC, "ClickItem").trim());
			}
		}
		return i;
	}
	@Override
	public ComponentType getComponentType() {
		return ComponentType.TRE;
	}
	@Override
	public String getDebugInfo() {
		if (null != root) {
			return root.getDebugInfo();
		}
		return null;
	}
	public String getFilter() {
		return filter;
	}
	/**
	 * Delegates to the root, so setRoot must have been called before getFun or setFun.
	 */
	@Override
	public String getFun() {
		return root.getFun();
	}
	private PropertyChangeSupport getPcs() {
		return pcs;
	}
	public SmeupTreeNode getRoot() {
		return root;
	}
	public Object getSelected() {
		return selected;
	}
	/**
	 * Matches "Yes" case-sensitively, and an ACC-scoped SelFirst overrides the plain attribute.
	 */
	public boolean getSelFirst() {
		boolean selfirst = false;
		if (existAttribute("SelFirst")) {
			selfirst = "Yes".equals(getAttributeValue("SelFirst"));
		}
		if (existAttribute(ComponentType.ACC, "SelFirst")) {
			selfirst = "Yes".equals(getAttributeValue(ComponentType.ACC, "SelFirst"));
		}
		return selfirst;
	}
	/**
	 * Created lazily when absent. isMenu reads the field directly, so it sees null until a setup
	 * is set or created here.
	 */
	@Override
	public Setup getSetup() {
		if (null == setup) {
			setup = new Setup();
		}
		return setup;
	}
	public Object getUserData() {
		return userData;
	}
	public boolean hasAction() {
		return !getDynamisms().isEmpty();
	}
	public Boolean hasDoubleClick() {
		Collection<Dynamism> dblC = getDynamisms("DblClick");
		return dblC != null && !dblC.isEmpty();
	}
	public boolean isDynExpand() {
		return this.existAttribute("DynExpand") && "Yes".equalsIgnoreCase(getAttributeValue("DynExpand"));
	}
	public boolean isShowColumns() {
		return this.existAttribute("ShowColumns") && "Yes".equalsIgnoreCase(getAttributeValue("ShowColumns"));
	}
	public boolean isExpanded() {
		return this.existAttribute("Expanded") && "Yes".equalsIgnoreCase(getAttributeValue("Expanded"));
	}
	public boolean isFilterable() {
		if (this.existAttribute("FilterEnabled")) {
			return "Yes".equals(getAttributeValue("FilterEnabled"));
		}
		return false;
	}
	public boolean isFiltered() {
		return null != filter && !filter.trim().isEmpty();
	}
	public boolean isMenu() {
		return null != setup && "Menu".equals(setup.getAttributes(SetupKey.TRE).get("TreeType"));
	}
	/**
	 * The event fires before the field is assigned. The changed value must therefore come from the
	 * event, while the other value is read from its current field.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		String eventName = evt.getPropertyName();
		SmeupTreeNode r;
		if (ROOT_PROPERTY_NAME.equals(eventName)) {
			// A new root drops user data tied to the previous tree.
			this.setUserData(null);
			r = (SmeupTreeNode) evt.getNewValue();
		} else {
			r = getRoot();
		}

		Setup s;
		if (SETUP_PROPERTY_NAME.equals(eventName)) {
			s = (Setup) evt.getNewValue();
		} else {
			s = getSetup();
		}
		if (ROOT_PROPERTY_NAME.equals(eventName) || SETUP_PROPERTY_NAME.equals(eventName)) {
			if (null != s) {
				SetupKey setupKey = getComponentType().getSetupKey();
				Map<String, String> setupMap = s.getAttributes(setupKey);
				if (null != r) {
					Setup rSetup = r.getSetup();
					// A root without a setup receives the tree's Setup. Otherwise the tree's TRE
					// attributes are put into the root's map, overriding entries that share a key.
					if (null == rSetup) {
						r.setSetup(s);
					} else {
						Map<String, String> m = rSetup.getAttributes(setupKey);
						m.putAll(setupMap);
					}
					// Root ACC and TRE attributes are copied only when the tree's own maps are
					// empty, so explicit tree attributes are kept.
					if (null != rSetup && s.getAttributes(ComponentType.ACC.getSetupKey()).isEmpty()) {
						s.setAttributes(ComponentType.ACC.getSetupKey(),
								rSetup.getAttributes(ComponentType.ACC.getSetupKey()));
					}
					if (null != rSetup && s.getAttributes(ComponentType.TRE.getSetupKey()).isEmpty()) {
						s.setAttributes(ComponentType.TRE.getSetupKey(),
								rSetup.getAttributes(ComponentType.TRE.getSetupKey()));
					}
				}
			}
		}
	}
	public void setFilter(String filter) {
		this.filter = filter;
	}
	@Override
	public void setFun(String fun) {
		root.setFun(fun);
	}
	public void setRoot(SmeupTreeNode root) {
		// PropertyChangeSupport fires nothing when the old and new values are equal and non-null.
		// Setting the same root again therefore keeps userData.
		getPcs().firePropertyChange(ROOT_PROPERTY_NAME, this.root, root);
		this.root = root;
	}
	public void setSelected(Object selected) {
		this.selected = selected;
	}
	@Override
	public void setSetup(Setup setup) {
		getPcs().firePropertyChange(SETUP_PROPERTY_NAME, this.setup, setup);
		this.setup = setup;
	}
	public void setUserData(Object userData) {
		this.userData = userData;
	}

	/**
	 * Navigation requires an object with a non-empty code and a non-NR type, in a column that is
	 * not J4, text, "**" or one of the listed VO code forms. The column's canonical form must be
	 * non-null, since startsWith is called on it.
	 */
	public static boolean hasObjectNavigation(Column column, SmeupObject smeupObject) {
		if (null==smeupObject  || !smeupObject.isObject() || "".equals(smeupObject.getCodice()) || column.getCanonicalForm().startsWith("J4")
				|| "J1;STR".equals(column.getCanonicalForm()) || "J1;TXT".equals(column.getCanonicalForm())
				|| "**".equals(column.getCanonicalForm()) || "NR".equals(smeupObject.getTipo())
				|| "VO;COD_VER".equals(column.getCanonicalForm())
				|| "VO;COD_SOS".equals(column.getCanonicalForm())
				|| "VO;COD_EXT".equals(column.getCanonicalForm())
				|| "VO;COD_AGG".equals(column.getCanonicalForm())) {
			return false;
		}
		return true;
	}

	/**
	 * A null canonical form means no text code. Checkbox, web-link, J4 and VO;COD_VER columns also
	 * have none.
	 */
	public boolean hasTextcode(Column column) {
		if(null == column.getCanonicalForm() || "V2;SI/NO".equals(column.getCanonicalForm())
				|| column.getCanonicalForm().startsWith("J4") || "VO;COD_VER".equals(column.getCanonicalForm()) || "IN;WEB".equals(column.getCanonicalForm())) {
			return false;
		}
		return true;
	}

	public boolean hasHeaderIcon (Column column) {
		if(getShowIcons() && null != column && null != column.getOgg() && !"".equals(column.getOgg()) && column.isSmeupClassDefined()) {
			return true;
		} else {
			return false;
		}
	}

	public Boolean getShowIcons() {
		if(this.existAttribute("Icone")) {
			if("Yes".equalsIgnoreCase(this.getAttributeValue("Icone"))) {
				 return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public String getHeaderIconName(Column column) {
		return column.getCanonicalForm();
	}

	public Boolean getShowHeader() {
		if(this.existAttribute("ShowHeader")) {
			if("Yes".equalsIgnoreCase(this.getAttributeValue("ShowHeader"))) {
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	public boolean hasImage (Column column, SmeupObject smeupObject) {
		if(null != column && null != column.getOgg() && "J4;IMG".equals(column.getCanonicalForm())  && !"".equals(smeupObject.getCodice()) && null != smeupObject.getCodice()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Icon classes J4;ICO, J4;WEBICO and VO;COD_VER, or a column whose Ogg contains "[", always
	 * get an icon. Any other object gets one only when Icone is Yes and it is not a button,
	 * string, text, NR type or ";;" form. column.getOgg must be non-null once the first checks
	 * pass.
	 */
	public boolean hasIcon (Column column, SmeupObject smeupObject) {
		if(null == smeupObject || null == smeupObject.getSmeupClass() || null == smeupObject.getCodice() || smeupObject.getCodice().isEmpty()) {
				return false;
		}
		if("J4;ICO".equals(smeupObject.getSmeupClass().getCanonicalForm()) ||
				"VO;COD_VER".equals(smeupObject.getSmeupClass().getCanonicalForm()) ||
				"J4;WEBICO".equals(smeupObject.getSmeupClass().getCanonicalForm()) ||
				column.getOgg().contains("[")) {
				return true;
		}
		if(getShowIcons()) {
			if (smeupObject.getCodice().isEmpty() || "J4;BTN".equals(smeupObject.getSmeupClass().getCanonicalForm())
					|| "J1;STR".equals(smeupObject.getSmeupClass().getCanonicalForm())
					|| "J1;TXT".equals(smeupObject.getSmeupClass().getCanonicalForm())
					|| "NR".equals(smeupObject.getSmeupClass().getTipo())
					|| ";;".equals(smeupObject.getCanonicalForm())) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	public boolean hasCheckBox(Column column) {
		if (null != column && null != column.getOgg() && "V2;SI/NO".equals(column.getCanonicalForm())) {
			return true;
		}
		return false;
	}

	public boolean hasWebLink(Column column) {
		if (null != column && null != column.getOgg() && "IN;WEB".equals(column.getCanonicalForm())) {
			return true;
		}
		return false;
	}

	public boolean hasButton(Column column) {
		if (null != column && null != column.getOgg() && "J4;BTN".equals(column.getCanonicalForm())) {
			return true;
		}
		return false;
	}

	public boolean addCssClass(Column column, SmeupObject smeupObject) {
		if (hasButton(column) && !buttonIcon(smeupObject).startsWith("J4;WEBICO;")) {
			return true;
		}
		return false;
	}

	/**
	 * Keeps the first three ;-separated parts, so "J4;WEBICO;fa-home;Home;x" gives
	 * "J4;WEBICO;fa-home". A code with fewer than three parts fails on array indexing, and an
	 * empty code gives "".
	 */
	public String buttonIcon(SmeupObject smeupObjectSelected) {
		if (smeupObjectSelected!= null && !smeupObjectSelected.getCodice().isEmpty()){
			String[] chunks = smeupObjectSelected.getCodice().split(";", 5);
			return chunks[0] +";"+ chunks[1] +";"+ chunks[2];
		}
		return "";
	}

	/**
	 * A WEBICO icon yields the text after the prefix, and names starting with fa- get "fa " in
	 * front, so "J4;WEBICO;fa-home" gives "fa fa-home". Other icons, including "", go through
	 * SmeupUtils.getSecureSmeupStyleClass.
	 */
	public String getCssClass(SmeupObject smeupObjectSelected) {
		String buttonIcon = buttonIcon(smeupObjectSelected);
		if (buttonIcon.startsWith("J4;WEBICO;")) {
			String classe = buttonIcon.substring("J4;WEBICO;".length());
			if (classe.startsWith("fa-")) {
				classe = "fa " + classe;
			}
			return classe;
		}
		return SmeupUtils.getSecureSmeupStyleClass(buttonIcon);
	}

	/**
	 * Only J4;BTN objects get a tooltip, taken from the fourth code part, so "J4;BTN;X;Save;y"
	 * gives "Save". With fewer than four parts, a severe message is logged and "" is returned.
	 */
	public static String getCellTooltip(Column column, SmeupObject smeupObject) {
		if (null != smeupObject.getSmeupClass() && null != smeupObject.getSmeupClass().getCanonicalForm()) {
			if (!"J4;BTN".equals(smeupObject.getSmeupClass().getCanonicalForm())) {
				return "";
			}
			String toolTip = "";
			try {
				toolTip = smeupObject.getCodice().split(";", 5)[3];
			} catch (ArrayIndexOutOfBoundsException e) {
				LOGGER.severe("J4;BTN without tooltip"+e.getMessage());
			}
			return toolTip;
		}
		return "";
	}

	/**
	 * Excludes null or non-object values, empty codes, NR and ** types, the listed text, checkbox,
	 * J4 and VO column forms, and dates whose trimmed code is "00000000". column must be non-null.
	 */
	public boolean hasRightButton(Column column, SmeupObject smeupObject) {
		if (null == smeupObject || !smeupObject.isObject() || null == smeupObject.getCodice() || "".equals(smeupObject.getCodice()) ||
				"J1;STR".equals(column.getCanonicalForm()) ||
				"J1;TXT".equals(column.getCanonicalForm()) ||
				"V2;SI/NO".equals(column.getCanonicalForm()) ||
				"NR".equals(smeupObject.getTipo()) || "**".equals(smeupObject.getTipo()) ||
				"J4;ICO".equals(column.getCanonicalForm()) ||
				"J4;WEBICO".equals(column.getCanonicalForm()) ||
				"J4;BTN".equals(column.getCanonicalForm()) ||
				"J4;BRC".equals(column.getCanonicalForm()) ||
				"J4;BAR".equals(column.getCanonicalForm()) ||
				"VO;COD_SOS".equals(column.getCanonicalForm()) ||
				"VO;COD_AGG".equals(column.getCanonicalForm()) ||
				"VO;COD_VER".equals(column.getCanonicalForm()) ||
				(smeupObject.isDate() && "00000000".equals(smeupObject.getCodice().trim()))) {
			return false;
		}
		return true;
	}
}
