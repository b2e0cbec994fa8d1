/*
 * Renders a list of log elements as one string in two layouts: an HTML fragment for a description
 * and plain text for a file. Both walk the list in order. A LogGroupElement becomes a titled
 * header followed by its child elements, one level deep, and any other element is written as its
 * title and desc. A null or empty list gives an empty string. Titles and descriptions are inserted
 * as given, with no escaping.
 */
package com.alibaba.wireless.voiceofusers.support.template;

import com.alibaba.wireless.voiceofusers.monitor.IMonitor;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;

import java.util.List;

public class DefLogTemplate implements ILogTemplate {

    @Override
    public String outputDesc(List<IMonitor.LogElement> inputs) {
        StringBuffer buffer = new StringBuffer();
        if(inputs != null && inputs.size() >0){
            for(int i=0;i<inputs.size();i++){
                IMonitor.LogElement item = inputs.get(i);
                if(item instanceof IMonitor.LogGroupElement){
                    IMonitor.LogGroupElement group = (IMonitor.LogGroupElement) item;
                    // Group headers are drawn in red bold. A child that is itself a group is
                    // written only by its own title and desc.
                    buffer.append("<p><div  style=\"color: red; \"><strong>-----"+group.title+"-----</strong><br/><br/></div></p>");
                    for(int j=0;j<group.elements.size();j++){
                        IMonitor.LogElement it = group.elements.get(j);
                        buffer.append("<p><div><strong>["+it.title+"]</strong><br/><br/><p>"+it.desc+"</p></div></p>");
                        // Two <br/> tags after every item leave a blank line before the next one.
                        buffer.append(FDUtils.htmlSeparator()).append(FDUtils.htmlSeparator());
                    }
                }else{
                    buffer.append("<p><div><strong>["+item.title+"]</strong><br/><br/><p>"+item.desc+"</p></div></p>");
                    buffer.append(FDUtils.htmlSeparator()).append(FDUtils.htmlSeparator());
                }
            }
        }
        return buffer.toString();
    }

    @Override
    public String outputFile(List<IMonitor.LogElement> inputs) {
        StringBuffer buffer = new StringBuffer();
        if(inputs != null && inputs.size() >0){
            for(int i=0;i<inputs.size();i++){
                IMonitor.LogElement item = inputs.get(i);
                if(item instanceof IMonitor.LogGroupElement){
                    IMonitor.LogGroupElement group = (IMonitor.LogGroupElement) item;
                    // In file text, an item titled A with desc x becomes 【A】, a separator, x and
                    // two separators, which is 【A】\n\rx\n\r\n\r.
                    buffer.append("【"+group.title+"】");
                    buffer.append(FDUtils.fileSeparator());
                    if(group.elements.size() >0){
                        for(int j=0;j<group.elements.size();j++){
                            IMonitor.LogElement it = group.elements.get(j);
                            buffer.append("【"+it.title+"】").append(FDUtils.fileSeparator()).append(it.desc).append(FDUtils.fileSeparator())
                                    .append(FDUtils.fileSeparator());
                        }
                    }
                }else{
                    buffer.append("【"+item.title+"】").append(FDUtils.fileSeparator()).append(item.desc)
                            .append(FDUtils.fileSeparator()).append(FDUtils.fileSeparator());
                }
            }
        }
        return buffer.toString();
    }
}
