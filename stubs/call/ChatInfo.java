// Stand-in for the TUICalling call module's invite data (a source module that is not here; Tencent's TRTC calls):
// the call invite that an offline call notification hands to MainActivity.
package call;

import java.io.Serializable;
import java.util.List;

public class ChatInfo implements Serializable {

    private final String inviteId;
    private final String inviter;
    private final String groupId;
    private final List<String> inviteeList;
    private final String data;

    public ChatInfo(String inviteId, String inviter, String groupId, List<String> inviteeList, String data) {
        this.inviteId = inviteId;
        this.inviter = inviter;
        this.groupId = groupId;
        this.inviteeList = inviteeList;
        this.data = data;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getInviter() {
        return inviter;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public String getData() {
        return data;
    }
}
