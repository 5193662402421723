package it.zenviro.transformer.table;

import it.zenviro.loocup.connector.reader.SmeUpMessage;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * A table as a service returns it: its columns, its messages and its debug info.
 */
public class SmeupTable implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<Column> columns;
	private List<SmeUpMessage> messages;
	private String debugInfo;

	public List<Column> getColumns() {
		if (null == columns) {
			columns = new LinkedList<>();
		}
		return columns;
	}

	public void setColumns(List<Column> columns) {
		this.columns = columns;
	}

	public List<SmeUpMessage> getMessages() {
		if (null == messages) {
			messages = new LinkedList<>();
		}
		return messages;
	}

	public void setMessages(List<SmeUpMessage> messages) {
		this.messages = messages;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	/**
	 * The column whose code is the given name; null when there is none.
	 */
	public Column getColumnByName(String name) {
		return getColumns().stream().filter(c -> name.equals(c.getCode())).findFirst().orElse(null);
	}
}
