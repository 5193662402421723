/*
 * Holds the state of an editable table component: it wraps a supplied table, applies visible
 * columns and column filters taken from setup, and keeps flags for which edit operations are
 * enabled and which mode is current. setData is the entry point. It wraps the table, sets the
 * visible columns from the "Columns" setup attribute, then parses the "Filter" attribute into
 * per-column filter values. getData, getDebugInfo and getMessages therefore read the table set
 * there. Setup attributes are looked up on every call and come back null when there is no setup.
 */
package it.zenviro.comp.updatematrix;

import it.zenviro.comp.BasicSmeupUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.comp.matrix.WebupTable;
import it.zenviro.loocup.connector.reader.SmeUpMessage;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.SmeupTable;
import it.zenviro.transformer.table.form.SmeupForm;

import java.util.Date;
import java.util.List;

public class UpdateMatrix extends BasicSmeupUIComponent {

	private static final long serialVersionUID = 1L;
	private static final String FILTER= "Filter";
	
	/**
	 * Holds the wrapper built in setData, not the table passed in; it stays null until setData is
	 * called.
	 */
	private WebupTable data = null;
	private List<SmeupForm> inputRows;
	private String serviceInstanceId;
	private String extendedDebug ="";
	private boolean insertEnabled = false;
	private boolean updateEnabled = false;
	private boolean deleteEnabled = false;	
	private boolean autoInit = false;
	private boolean insertMode = false;
	private boolean deleteMode = false;
	private boolean columnsFiltersActive = false;
	
	
	@Override
	public ComponentType getComponentType() {
		return ComponentType.EXU;
	}

	public SmeupTable getData() {
		return data;
	}
	
	public void setData(SmeupTable data) {
		this.data = new WebupTable(data);
		// Visible columns are set first, then filters are resolved. resolveColumnFilter reads
		// columns through getData, so it must run after the assignment above.
		this.data.setVisibleColumsString(getColumns());
		resolveColumnFilter();
	}
	
	private String getColumns() {
		if (getSetup() == null)
			return null; //TODO errore di configurazione!
		return getSetup().getAttributes(ComponentType.EXU.getSetupKey()).get("Columns");
	}
	
	public String getUpdPar() {
		if (getSetup() == null)
			return null; //TODO errore di configurazione!
		return getSetup().getAttributes(SetupKey.EXU).get("UpdPar");
	}
	
	public String getUpdExt() {
		String updExt = null;
		if (getSetup() != null )
			updExt = getSetup().getAttributes(getComponentType().getSetupKey()).get("UpdExt");
		return updExt;
	}
	
	public List<SmeupForm> getInputRows() {
		return inputRows;
	}
	
	public void setInputRows(List<SmeupForm> inputRows) {
		this.inputRows = inputRows;
	}	
	
	@Override
	public String getDebugInfo() {
		if (null != getData()) {
			return getData().getDebugInfo();
		}
		return null;
	}
	
	public String getExtendedDebug() {
		return extendedDebug;
	}

	public void addExtendedDebug(String info) {
		// Each call appends a separator with the current date and epoch milliseconds, followed by
		// the info text. Nothing in this class clears the accumulated string.
		extendedDebug = extendedDebug+"\n\n***************************** "+new Date()+" ms:"+System.currentTimeMillis()+" \n"+info;
	}	
	
	@Override
	public List<SmeUpMessage> getMessages() {
		return getData().getMessages();
	}
	
	public boolean hasUpdateService() {
		// Only a null or zero-length UpdSvc value counts as absent, so a value of " " still
		// returns true.
		return (null!=getUpdSvc() && !getUpdSvc().isEmpty());
	}
	
	public String getUpdSvc() {
		String updSvc = null;
		if (getSetup() != null )
			updSvc = getSetup().getAttributes(SetupKey.EXU).get("UpdSvc");
		return updSvc;
	}

	public String getServiceInstanceId() {
		return serviceInstanceId;
	}

	public void setServiceInstanceId(String serviceInstanceId) {
		this.serviceInstanceId = serviceInstanceId;
	}

	public boolean isInsertEnabled() {
		return insertEnabled;
	}

	public void setInsertEnabled(boolean insertEnabled) {
		this.insertEnabled = insertEnabled;
	}

	public boolean isUpdateEnabled() {
		return updateEnabled;
	}

	public void setUpdateEnabled(boolean updateEnabled) {
		this.updateEnabled = updateEnabled;
	}

	public boolean isDeleteEnabled() {
		return deleteEnabled;
	}

	public void setDeleteEnabled(boolean deleteEnabled) {
		this.deleteEnabled = deleteEnabled;
	}
	
	public boolean isAutoInit() {
		return autoInit;
	}

	public void setAutoInit(boolean autoInit) {
		this.autoInit = autoInit;
	}
	
	public boolean isInsertMode() {
		return insertMode;
	}

	public void setInsertMode(boolean insertMode) {
		this.insertMode = insertMode;
	}

	public boolean isDeleteMode() {
		return deleteMode;
	}

	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	public boolean isUpdateMode() {
		// The two mode setters do not exclude each other, so both flags can be true. In that case
		// update mode is also false.
		return (!isInsertMode() && !isDeleteMode());
	}

	public String getColumnFilterValue(Column column) {
		// A column with no filter yields "", so callers always get a non-null string.
		String filterValue = column.getColumnFilterValue();
		if(null==filterValue) {
			filterValue="";
		}
		return filterValue;
	}
	
	public boolean isColumnsFiltersActive() {
		return columnsFiltersActive;
	}

	// Filter format: field;op;value entries separated by '|'; only EQ is supported
	private void resolveColumnFilter() {
		// When the attribute is absent, no filter is applied and columnsFiltersActive keeps its
		// current value.
		if (existAttribute(FILTER)) {
			String filters = getAttributeValue(FILTER);
			if (null != filters && !"".equals(filters.trim())) {
				String[] columnFilters = filters.split("\\|");
				for (String columnFilter: columnFilters) {
					// The limit of -1 keeps trailing empty parts. "A;EQ;" therefore yields three
					// parts and gives column A an empty filter, which still counts as active.
					String fieldOpValue[] = columnFilter.split(";", -1);
					// A non-EQ or incomplete entry stops the loop; filters set by earlier entries stay
					// applied. For "A;EQ;1|B;GT;2|C;EQ;3", only A gets a filter.
					if (fieldOpValue.length < 3 || !fieldOpValue[1].equals("EQ")) {
						return;
					}
					// Parts after the third are ignored, so "A;EQ;1;x" sets A's filter to "1". The
					// column is looked up by the name in the first part.
					getData().getColumnByName(fieldOpValue[0]).setColumnFilterValue(fieldOpValue[2]);
					// Once set, this flag is never reset in this class, even if setData is called
					// again with a different table.
					columnsFiltersActive=true;
				}
			}
		} else {
			return;
		}
	}

}
