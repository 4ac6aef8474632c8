/*
 * Keeps a batch of events in one serialized file in the app's files directory, and each read
 * consumes that file. save first loads and deletes whatever is stored, passes those old events to
 * the new batch through addEvents, then writes the batch back with Java object serialization.
 * loadAndTrim reads and deletes the file, returns at most MAX_ITEMS events and writes the rest
 * back through save. The file methods are static synchronized on the class and share the lazily
 * set static file.
 */
package app.search.history;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {
	public static final String FILE_NAME = "statistics";
	public static File file;
	public static final int MAX_ITEMS = 10;

	/**
	 * 合并文件中已有的数据后写入文件
	 * */
	public static synchronized void save(Context context, EventBatch batch) {
		initFile(context);
		// load deletes the file once it has read it, so the old events exist only in oldBatch
		// until the write below succeeds.
		EventBatch oldBatch = load(context);
		if (oldBatch != null) {
			copyKeyword(batch, oldBatch);
		}
		// The file can still exist here when load failed to deserialize it; it is then removed and
		// replaced.
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(batch);
			oos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(oos);
			closeQuietly(fos);
		}
	}

	public static void initFile(Context context) {
		// The path comes from the first Context passed in and is reused for every later call.
		if (file == null) {
			file = new File(context.getFilesDir().getAbsolutePath() + File.separator + FILE_NAME);
		}
	}

	/**
	 * 读取并删除文件;数量达到 MAX_ITEMS 时只返回前 MAX_ITEMS 条,其余写回文件
	 * */
	public synchronized static EventBatch loadAndTrim(Context context) {
		initFile(context);
		if (!file.exists()) {
			return null;
		}
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			EventBatch eventBatch = (EventBatch) ois.readObject();
			// Deleting before the split means the save call below finds no file to merge, so it
			// writes only the leftover events.
			file.delete();
			List events = eventBatch.getEvents();
			if (events == null) {
				return null;
			}
			// Example: 25 events return the first 10 and write 15 back; exactly 10 return all 10
			// and write an empty list back.
			if (events.size() >= MAX_ITEMS) {
				List currentList = new ArrayList<>();
				List oldList = new ArrayList<>();
				for (int i = 0; i < events.size(); i++) {
					if (i < MAX_ITEMS) {
						currentList.add(events.get(i));
					} else {
						oldList.add(events.get(i));
					}
				}
				// save serializes this same object, so the leftovers must be set before it and the
				// first MAX_ITEMS only after it.
				eventBatch.setEvents(oldList);
				save(context, eventBatch);
				eventBatch.setEvents(currentList);
			}
			return eventBatch;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(ois);
			closeQuietly(fis);
		}
		return null;
	}

	public synchronized static EventBatch load(Context context) {
		initFile(context);
		if (!file.exists()) {
			return null;
		}
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			EventBatch eventBatch = (EventBatch) ois.readObject();
			file.delete();
			return eventBatch;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(ois);
			closeQuietly(fis);
		}
		return null;
	}

	public static void copyKeyword(EventBatch currentBatch, EventBatch oldBatch) {
		if (oldBatch == null) {
			return;
		}
		currentBatch.addEvents(oldBatch.getEvents());
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
