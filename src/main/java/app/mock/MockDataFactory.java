/*
 * Builds fixed sample objects: a comment detail parsed from an embedded JSON string, a search
 * result page, group management data, a group detail with posts, a plain group list and a weekly
 * task list. Each public static method takes no arguments and creates new objects on every call.
 * The only field the methods share is the comment JSON string that getCommentDetail reads. Variety
 * inside the generated lists comes from the loop index: names cycle through a six-entry array with
 * i % 6, and follow flags and icons alternate with i % 2.
 */
package app.mock;

import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.utils.JsonUtils;
import com.h24.melrotix.bean.DataGroupDetail;
import com.h24.melrotix.bean.DataGroupList;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.bean.GroupContentBean;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.search.bean.DataPostSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MockDataFactory {
    /**
     * Parses the commentsJson field through JsonUtils.fromJson on every call. The field is
     * declared at the bottom of the class, but as a static field it is initialized when the class
     * is initialized, which happens before any static method of the class runs.
     */
    public static CommentDetailBean getCommentDetail() {
        CommentDetailBean bean = JsonUtils.fromJson(commentsJson, CommentDetailBean.class);
        return bean;
    }


    /**
     * 搜索结果
     */
    public static DataPostSearch createPostSearch() {
        // The pagination values are fixed literals: page 1 of 10 pages, 10 per page, 100 in total.
        // None of them is computed from the 20 groups built below.
        DataPostSearch postSearch = new DataPostSearch();
        postSearch.setPageNo(1);
        postSearch.setPageSize(10);
        postSearch.setTotal(100);
        postSearch.setTotalPage(10);

        List<GroupBean> groupBeanList = new ArrayList<>();
        // The empty list is handed over before it is filled. The groups added in the loop reach
        // the result only if setGroupList keeps this list rather than a copy of it.
        postSearch.setGroupList(groupBeanList);

        // The loop below reuses these six names by index modulo 6; the last entry is the long
        // name.
        String[] strings = {"爆料群组A", "爆料群组B", "爆料群组C", "爆料群组D", "爆料群组E", "爆料群组F这里最多八个字啦"};

        // Builds 20 groups. The name index i % 6 wraps around, so i = 6 takes the first name again
        // and i = 19 takes the second.
        for (int i = 0; i < 20; i++) {
            GroupBean groupBean = new GroupBean();
            groupBean.setName(strings[i % 6]);
            // (i + 1) % 2 gives 1 for even i and 0 for odd i, the opposite of the isFollow value
            // set below. So i = 0 has updateRemind 1 and isFollow 0, and i = 1 has updateRemind 0
            // and isFollow 1.
            groupBean.setUpdateRemind((i + 1) % 2);
            groupBean.setDescribtion("好吃好玩群啦这里显示群组简介，只有一行空,好吃好玩群啦这里显示群组简介，啦只有一行空间急");
            // Only even positions get an icon. Groups at odd positions keep whatever icon value a
            // new GroupBean starts with.
            if (i % 2 == 0) {
                groupBean.setIcon("http://image.biaobaiju.com/uploads/20180802/00/1533141613-nAaEcljMew.jpeg");
            }
            groupBean.setIsFollow(i % 2);
            // Arrays.asList returns a fixed-size list, so adding or removing keywords on it
            // throws. Each group gets its own list instance.
            groupBean.setKeywords(Arrays.asList("爆", "群", "组"));
            groupBeanList.add(groupBean);
        }
        return postSearch;
    }

    /**
     * 创建群组管理
     */
    public static GroupContentBean createGroupContent() {
        GroupContentBean resultBean = new GroupContentBean();

        List<GroupBean> groupList = new ArrayList<>();

        String[] strings = {"爆料群组A", "爆料群组B", "爆料群组C", "爆料群组D", "爆料群组E", "爆料群组F这里最多八个字啦"};
        // Builds only two groups. With i at 0 and 1, i % 6 is just i. Through i % 2, the first
        // group gets an icon and isFollow 0, and the second gets no icon and isFollow 1.
        for (int i = 0; i < 2; i++) {
            GroupBean groupBean = new GroupBean();
            groupBean.setName(strings[i % 6]);
            groupBean.setDescribtion("好吃好玩群啦这里显示群组简介，只有一行空,好吃好玩群啦这里显示群组简介，啦只有一行空间急");
            if (i % 2 == 0) {
                groupBean.setIcon("http://image.biaobaiju.com/uploads/20180802/00/1533141613-nAaEcljMew.jpeg");
            }
            groupBean.setIsFollow(i % 2);
            groupBean.setKeywords(Arrays.asList("爆", "群", "组"));
            groupList.add(groupBean);
        }
        resultBean.setGroupList(groupList);
        // The same list object is set as both the group list and the follow list. The follow list
        // therefore also contains the group with isFollow 0. If the setters keep the reference, a
        // change made through one list shows in the other.
        resultBean.setFollowList(groupList);
        // followCount is the fixed value 100, independent of the two groups in the list.
        resultBean.setFollowCount(100);
        return resultBean;
    }


    /**
     * 群详情页
     */
    public static DataGroupDetail createGroupDetail() {
        DataGroupDetail dataGroupDetail = new DataGroupDetail();
        // This is a raw List, so the compiler checks no element type. It holds the post objects
        // built below and is passed to setHelpList.
        List list = new ArrayList();
        // Adds 20 posts with identical field values, creating a new object on each pass.
        for (int i = 0; i < 20; i++) {
            // A PostBean is stored in a DataPostDetail variable, which compiles only because
            // PostBean is a subtype of DataPostDetail. Only setters reachable through
            // DataPostDetail are called here.
            DataPostDetail postBean = new PostBean();
            postBean.setTitle("最近邻居家的狗很吵，而且上门劝说还闭门\n不见，最多两排文字啦多出文字用省略号…");
            postBean.setGroupName("火影路飞");
            postBean.setGroupId(11);
            postBean.setUserNickname("女帝是鸣人的");
            postBean.setContent("最近邻居家的狗很吵，而且上门劝说还闭门不见，希望小编能关注一下并且处理一下最近邻居家的狗很吵层且上门劝说还闭门不见，希望文字3排多余的文字省略号…");
            list.add(postBean);
        }
        // The group-level fields are literals. topicNumStr is a fixed string, not a count derived
        // from the 20 posts above.
        dataGroupDetail.setTopicNumStr("帖子数量100");
        dataGroupDetail.setDescribtion("群组简介群组简介群组简介群组简介群组简介群组简介 “火焰蓝”冲锋抗疫一线 文旅部：暂勿前往疫情严重国家 ");
        dataGroupDetail.setGroupName("鸣人是海贼王");
        dataGroupDetail.setIsFollow(1);
        dataGroupDetail.setHelpList(list);
        return dataGroupDetail;
    }


    /**
     * Builds 10 groups that have only a name set; every other GroupBean field keeps its default.
     * Names cycle with i % 6, so positions 6 to 9 repeat the first four names.
     */
    public static DataGroupList createGroupList() {
        List<GroupBean> list = new ArrayList<>();
        String[] strings = new String[]{"爆料群组A", "爆料群组B", "爆料群组C", "爆料群组D", "爆料群组E", "爆料群组F这里最多八个字啦"};

        for (int i = 0; i < 10; i++) {
            GroupBean postNewScanBean = new GroupBean();
            postNewScanBean.setName(strings[i % 6]);
            list.add(postNewScanBean);
        }
        DataGroupList postList = new DataGroupList();
        postList.setGroupList(list);
        return postList;
    }

    /**
     * Builds one week summary and six tasks. Task i gets jumpType i and taskStatus i, except that
     * the last task is overridden, giving statuses 0, 1, 2, 3, 4 and 4.
     */
    public static WeekRedPacketListBean createWeekRedPacketList() {
        WeekRedPacketListBean bean = new WeekRedPacketListBean();

        List<WeekRedPacketListBean.TaskListEntity> taskListEntities = new ArrayList<>();


        WeekRedPacketListBean.EachWeekEntity eachWeekEntity = new WeekRedPacketListBean.EachWeekEntity();
        // The totals are the literals 5 and 2. They are not counted from the six tasks built
        // below.
        eachWeekEntity.setTotalTaskNum(5);
        eachWeekEntity.setFinishedTaskNum(2);

        // Every task shares the same title, description, number, timeLength and countdown value.
        // Only jumpType and taskStatus vary, and both follow the index.
        for (int i = 0; i < 6; i++) {
            WeekRedPacketListBean.TaskListEntity entity = new WeekRedPacketListBean.TaskListEntity();
            entity.setTitle("拉新");
            entity.setDescription("火影路飞");
            entity.setNumber(11);
            entity.setJumpType(i);
            entity.setTaskStatus(i);
            entity.setTimeLength(30);
            entity.setCountdownTime(3600000L);
            // This block runs after setTaskStatus(i), so it replaces status 5 with 4 for the last
            // task. Moving it before that call would leave status 5. Only this task gets an
            // obtainMoney value, the string 666.
            if (i == 5) {
                entity.setTaskStatus(4);
                entity.setObtainMoney("666");

            }
            taskListEntities.add(entity);
        }

        // The summary and the task list are attached only after the loop has completed every
        // entity.
        bean.setEachWeek(eachWeekEntity);
        bean.setTaskList(taskListEntities);

        return bean;
    }

    /**
     * Holds the sample payload that getCommentDetail parses. The comments array has eleven
     * entries, all with commentUserId 1, checkStatus 1, isCommentator 1 and isPraised 0. The ids
     * array has ten entries in descending id order. Id 810581 is absent from ids except inside the
     * commentTrace of 813342. This matches that comment's commentTrace string 810581 and its
     * floorNum of 2; every other comment has floorNum 1. Only 813342 and 810581 have praiseSum 1.
     */
    private static String commentsJson = "{\n" +
            "\t\t\"minPublishTime\": 1541166572163,\n" +
            "\t\t\"comments\": [{\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"810581\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"好吃。。\",\n" +
            "\t\t\t\"floorNum\": 2,\n" +
            "\t\t\t\"id\": 813342,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 1,\n" +
            "\t\t\t\"publishTime\": 1541332768000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"杭州人的早歺。\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 811544,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541206843000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"去吃去吃\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 812361,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541259186000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"小麦养身。\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 811753,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541217225000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"我想吃三鲜面来自：慧娟面馆，价格实在，好吃。\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 811163,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541166572000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"喜欢吃面条\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 814005,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541388321000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"无面不欢，麦食补身。\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 810581,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 1,\n" +
            "\t\t\t\"publishTime\": 1541128809000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"好好好好\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 812405,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541270069000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"美味美味\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 811223,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541172283000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"吃吃吃呀\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 812993,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541311540000\n" +
            "\t\t}, {\n" +
            "\t\t\t\"checkStatus\": 1,\n" +
            "\t\t\t\"commentTrace\": \"\",\n" +
            "\t\t\t\"commentUserIconUrl\": \"\",\n" +
            "\t\t\t\"commentUserId\": 1,\n" +
            "\t\t\t\"commentUserNickName\": \"WX:demoUser0001\",\n" +
            "\t\t\t\"commentUserType\": 1,\n" +
            "\t\t\t\"commentatorIcon\": \"http://img.example/icon/commentatorIcon.png?w=96&h=32\",\n" +
            "\t\t\t\"content\": \"其实这些杭州面味道都差不多的。\",\n" +
            "\t\t\t\"floorNum\": 1,\n" +
            "\t\t\t\"id\": 811571,\n" +
            "\t\t\t\"isCommentator\": 1,\n" +
            "\t\t\t\"isPraised\": 0,\n" +
            "\t\t\t\"praiseSum\": 0,\n" +
            "\t\t\t\"publishTime\": 1541208352000\n" +
            "\t\t}],\n" +
            "\t\t\"ids\": [{\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 814005\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [\n" +
            "\t\t\t810581],\n" +
            "\t\t\t\"id\": 813342\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 812993\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 812405\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 812361\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 811753\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 811571\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 811544\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 811223\n" +
            "\t\t}, {\n" +
            "\t\t\t\"commentTrace\": [],\n" +
            "\t\t\t\"id\": 811163\n" +
            "\t\t}]\n" +
            "\t}";

}
