package cn.selvonia.commons.plist;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * plist中的dict, 按键取子元素
 */
public class PDict extends PListObject {

	private final Map<String, PListObject> configMap = new LinkedHashMap<>();

	public void putConfig(String key, PListObject value) {
		configMap.put(key, value);
	}

	public Map<String, PListObject> getConfigMap() {
		return configMap;
	}

	public PListObject getConfigurationObject(String key) {
		return configMap.get(key);
	}

	public PString getConfiguration(String key) {
		return (PString) configMap.get(key);
	}

	public PInteger getConfigurationInteger(String key) {
		return (PInteger) configMap.get(key);
	}

	public PArray getConfigurationArray(String key) {
		return (PArray) configMap.get(key);
	}
}
