/*
 * Stand-in for the recording/editing engine (tixel): reads an unzipped sticker or filter
 * document, the first JSON file of its folder (or the JSON file itself), with the project's JSON
 * layer; the images it names are the files it lists relative to that folder.
 */
package com.taobao.tixel.api.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerDocuments {
    public static FilterDocument2 parseFilter(File file) throws IOException {
        File json = findJson(file);
        return new FilterDocument2(json.getParentFile(), read(json));
    }

    public static StickerDocument1 parse(File file) throws IOException {
        File json = findJson(file);
        return new StickerDocument1(json.getParentFile(), read(json));
    }

    public static List<File> getImageList(StickerDocument1 document) {
        List<File> images = new ArrayList<>();
        collectImages(document.content, document.dir, images);
        return images;
    }

    private static File findJson(File file) throws IOException {
        if (file != null && file.isFile() && file.getName().endsWith(".json")) {
            return file;
        }
        File[] children = file == null ? null : file.listFiles((dir, name) -> name.endsWith(".json"));
        if (children == null || children.length == 0) {
            throw new IOException("no document in " + file);
        }
        Arrays.sort(children);
        return children[0];
    }

    private static JSONObject read(File json) throws IOException {
        JSONObject content = JSON.parseObject(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
        if (content == null) {
            throw new IOException("empty document " + json);
        }
        return content;
    }

    private static void collectImages(Object value, File dir, List<File> images) {
        if (value instanceof JSONObject) {
            for (Object child : ((JSONObject) value).values()) {
                collectImages(child, dir, images);
            }
        } else if (value instanceof JSONArray) {
            for (Object child : (JSONArray) value) {
                collectImages(child, dir, images);
            }
        } else if (value instanceof String && ((String) value).toLowerCase().matches(".*\\.(png|jpe?g|webp)")) {
            File image = new File(dir, (String) value);
            if (image.isFile() && !images.contains(image)) {
                images.add(image);
            }
        }
    }
}
