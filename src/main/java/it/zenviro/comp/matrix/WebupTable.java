package it.zenviro.comp.matrix;

import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.SmeupTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A table as the page shows it: the given table's columns, messages and debug info, and the
 * setting that decides which columns the page shows.
 */
public class WebupTable extends SmeupTable {
	private static final long serialVersionUID = 1L;

	private String visibleColumsString;

	public WebupTable(SmeupTable table) {
		setColumns(table.getColumns());
		setMessages(table.getMessages());
		setDebugInfo(table.getDebugInfo());
	}

	public void setVisibleColumsString(String visibleColumsString) {
		this.visibleColumsString = visibleColumsString;
	}

	/**
	 * The columns whose codes the setting lists, separated by "|", in its order; all the columns
	 * when the setting is null or blank.
	 */
	public List<Column> getVisibleColumns() {
		if (null == visibleColumsString || visibleColumsString.trim().isEmpty()) {
			return getColumns();
		}
		List<Column> visibleColumns = new ArrayList<>();
		for (String code : visibleColumsString.split("\\|")) {
			Column column = getColumnByName(code.trim());
			if (null != column) {
				visibleColumns.add(column);
			}
		}
		return visibleColumns;
	}
}
