/*
 * Creates and reloads a project directory holding project1.json, cover.jpg and copied video files
 * under videos/. A builder starts from an empty Project1 or from one parsed off disk by
 * loadProject. Callers then add video segments, set size, duration, metadata and a root track, and
 * call commit to move the collected segments and root track into the Project1. get returns that
 * same Project1 instance, and abandon deletes the whole directory.
 */
package com.taobao.taopai.business.project;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.json.Project1;
import com.taobao.taopai.business.project.json.Segment1;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.util.FileUtil;
import com.taobao.taopai.business.util.MediaUtil;
import com.taobao.taopai.util.JsonCompat;
import com.taobao.taopai.utils.TPFileUtils;
import com.taobao.tixel.dom.Metadata;
import com.taobao.tixel.dom.v1.TixelDocument;
import com.taobao.tixel.dom.v1.Track;
import com.taobao.tixel.dom.v1.VideoTrack;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

public class ProjectBuilder1 {

    /**
     * Made absolute in the constructor, so every path built from it is absolute.
     */
    private final File baseDir;

    /**
     * The absolute directory path with a trailing separator, for example /data/p becomes /data/p/.
     */
    private final String basePath;

    private final Project1 project;

    /**
     * Segments added through this builder. A loaded builder starts with this list empty, so commit
     * replaces any loaded videoList with only the segments added here.
     */
    private final ArrayList<Segment1> videos = new ArrayList<>();

    /**
     * Stays null until setRootTrack is called, and reaches the project only on commit.
     */
    private Track rootTrack;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public ProjectBuilder1(@NonNull File baseDir, Project1 project) {
        this.baseDir = baseDir.getAbsoluteFile();
        this.basePath = this.baseDir.getAbsolutePath() + File.separator;
        this.project = project;
    }

    public ProjectBuilder1(@NonNull File baseDir) {
        this(baseDir, new Project1());
    }

    public void setRootTrack(Track rootTrack) {
        this.rootTrack = rootTrack;
    }

    /**
     * Reads project1.json as UTF-8 and passes it through JsonCompat.fixTypeKey before parsing.
     * Parsing uses a parser config from Sessions plus the Metadata mapping below.
     */
    public static ProjectBuilder1 loadProject(@NonNull File baseDir) throws Exception {
        byte[] data = FileUtil.readUnchecked(getDescFile(baseDir));
        String json = new String(data, StandardCharsets.UTF_8);
        json = JsonCompat.fixTypeKey(json);

        // fastjson's default parser features with UseBigDecimal cleared, so decimal numbers are
        // not parsed as BigDecimal.
        final int defaultFeatures = JSON.DEFAULT_PARSER_FEATURE & (~Feature.UseBigDecimal.getMask());
        ParserConfig parserConfig = Sessions.newParserConfig();
        // Any value declared as Metadata, such as Project1.metadata, is parsed as Metadata1.
        parserConfig.putDeserializer(Metadata.class, new MetadataTypeResolver());

        Project1 project = JSON.parseObject(json, Project1.class, parserConfig, defaultFeatures);
        return new ProjectBuilder1(baseDir, project);
    }

    /**
     * Writes the bitmap to cover.jpg in the project directory and returns that file's absolute
     * path.
     */
    public String saveCoverFile(@NonNull Bitmap bitmap) {
        File coverFile = new File(basePath, COVER_FILENAME);
        MediaUtil.saveToFile(coverFile, bitmap);
        return coverFile.getAbsolutePath();
    }

    public void addVideoSegment(VideoTrack videoTrack) {
        // The index is the count before this add, so the first segment goes to videos/video0.mp4
        // and the second to videos/video1.mp4.
        int index = videos.size();

        Segment1 video = new Segment1();
        video.path = String.format(Locale.ROOT, VIDEO_PATH_PATTERN, index);
        video.duration = ProjectCompat.getContentDuration(videoTrack);
        video.startTime = videoTrack.getStartTime();
        video.inPoint = videoTrack.getInPoint();
        video.outPoint = videoTrack.getOutPoint();

        File targetFile = new File(baseDir, video.path);
        // Creates the videos directory under baseDir first, because the copy needs the parent
        // directory to exist.
        targetFile.getParentFile().mkdirs();
        TPFileUtils.copyFile(videoTrack.getPath(), targetFile);

        // The segment is recorded only after the copy call; if the copy throws, nothing is added
        // and the index stays free.
        videos.add(video);
    }

    public File getDescFile() {
        return new File(baseDir, DESC_FILENAME);
    }

    public void setSize(int width, int height) {
        project.width = width;
        project.height = height;
    }

    public void setDuration(float duration) {
        project.duration = duration;
    }

    public void setMetadata(Metadata metadata) {
        project.metadata = metadata;
    }

    /**
     * Copies only the canvas size and the metadata from the document; nothing else in it is kept.
     */
    public void setEffectSetting(@NonNull TixelDocument document) {
        setSize(document.getWidth(), document.getHeight());
        setMetadata(document.getMetadata());
    }

    /**
     * Builds a new document from the stored width, height and metadata, the reverse of
     * setEffectSetting. Video segments and the root track are not included.
     */
    public TixelDocument getDocument() {
        TixelDocument document = ProjectCompat.createDocument();
        document.setCanvasSize(project.width, project.height);
        document.setMetadata(project.metadata);
        return document;
    }

    public Project1 get() {
        return project;
    }

    /**
     * Can run more than once; each call stores a new array of every segment added so far and
     * overwrites rootTrack, even with null.
     */
    public void commit() {
        project.videoList = videos.toArray(new Segment1[0]);
        project.rootTrack = rootTrack;
    }

    /**
     * Deletes baseDir recursively, including the cover and every video copied by this builder.
     */
    public void abandon() {
        FileUtil.recursiveDelete(baseDir);
    }

    public static final String DESC_FILENAME = "project1.json";
    public static final String COVER_FILENAME = "cover.jpg";
    public static final String VIDEO_PATH_PATTERN = "videos/video%d.mp4";
    public static final String AUDIO_PATH_PATTERN = "audios/audio%d.mp3";

    public static File getDescFile(File baseDir) {
        return new File(baseDir, DESC_FILENAME);
    }

    /**
     * A directory counts as a project only when project1.json exists there as a regular file.
     */
    public static boolean isProjectDir(File baseDir) {
        return getDescFile(baseDir).isFile();
    }

    public static File getCoverFile(File baseDir) {
        return new File(baseDir, COVER_FILENAME);
    }
}
