/*
 * Supplies the router with three component-service nodes, each binding a path string to an
 * implementation class. Two paths sit under /MessageModule/ and one under /SpeechModule/; these
 * are the same three paths that the service-path provider keys by integer. A new list is built on
 * every call.
 */
package com.alibaba.wireless.vrouter.gen.router;

import com.alibaba.wireless.componentservice.NodeType;
import com.alibaba.wireless.componentservice.core.INodeProvider;
import com.alibaba.wireless.componentservice.node.NodeFactory;
import com.alibaba.wireless.im.openapi.AccsServiceImpl;
import com.alibaba.wireless.im.openapi.ContactServiceImpl;
import com.alibaba.wireless.speech.SpeechRecognizerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动生成，请勿修改
 */
public class MessageModule_v1v_MesssageModule_v1v_NodeProvider implements INodeProvider {

    public MessageModule_v1v_MesssageModule_v1v_NodeProvider() {
    }

    @Override
    public List getRouterNodes() {
        List nodes = new ArrayList();
        nodes.add(NodeFactory.genNode(NodeType.COMPONENT_SERVICE, "/MessageModule/accs_service/", AccsServiceImpl.class));
        nodes.add(NodeFactory.genNode(NodeType.COMPONENT_SERVICE, "/MessageModule/contact_service/", ContactServiceImpl.class));
        nodes.add(NodeFactory.genNode(NodeType.COMPONENT_SERVICE, "/SpeechModule/speech_recognizer/", SpeechRecognizerImpl.class));
        return nodes;
    }
}
