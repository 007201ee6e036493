// Stand-in for Bukkit's YAML configuration: values by dotted path, such as
// "Settings.NickColor.color".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Object root;

  public FileConfiguration(File file) {
    try (InputStream in = Files.newInputStream(file.toPath())) {
      root = new Yaml().load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private Object get(String path) {
    Object value = root;
    for (String key : path.split("\\.")) {
      // A missing key gives null with no fallback, while Bukkit's plug-in config falls back to the
      // jar's config.yml as defaults.
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public int getInt(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(get(path));
  }

  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    Object value = get(path);
    if (value instanceof List) {
      for (Object item : (List<?>) value) {
        list.add(String.valueOf(item));
      }
    }
    return list;
  }
}
