/*
 * Supplies locally generated sample data: numeric option lists as strings, a random batch of
 * QiuBean objects, and short runs of consecutive entries from two fixed string pools for chat and
 * mood feeds. All methods are static and share one Random. The bean batch reuses a single static
 * list, while the other methods build a new list on each call.
 */
package com.tree.sheep.model;

import com.tree.sheep.bean.QiuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LocalModel {


    /**
     * Reused by every getQiuBeanList call, which clears and refills it, so a list returned earlier
     * is the same object and changes on the next call.
     */
    private static List<QiuBean> list = new ArrayList<>();
    private static Random random = new Random();
    /**
     * The type of each generated QiuBean is drawn uniformly from these four values.
     */
    private static int[] type = {10, 11, 12, 13};
    /**
     * Holds 35 entries, matching the modulus in getChatData; changing the count means changing
     * that constant too.
     */
    private static String[] chatmsg =
            {"今晚吃酸菜鱼，哈哈哈，开心。",
                    "喜欢的男孩子今天和他女朋友分手了，我该开心还是开心呢？",
                    "有没有深圳的，咱们莲花山对暗号吧。",
                    "每次丘比特射的箭总是能完美的躲过我。",
                    "拿勺子挖西瓜，看电影，真的是幸福感满满。",
                    "我为你付出的青春这么多年，今天结束了。",
                    "今天好饱，吃了好多狗粮，噎着了。",
                    "其实一个人也可以很精彩。",
                    "超喜欢杨千嬅的歌。",
                    "卫兰的歌不错。",
                    "想去看周杰伦的演唱会。",
                    "我心中的幸福已经简单到，挤上高峰期的地铁就很知足了。",
                    "我弄丢了一个喜欢的人。",
                    "【亲密爱人】，以后我结婚了要在我的婚礼现场唱这首歌。",
                    "想看电影，想和喜欢的人看电影。啥时候才赐我一个喜欢的人。",
                    "很久很久以前，那座山住着一个瘦子。工作后，经常应酬，肚子有着大大的游泳圈。我想说的是：你的社交圈子小，但是你的游泳圈大啊。",
                    "有什么好听的歌可以推荐一下吗？",
                    "闺蜜结婚，送什么礼物好呢？",
                    "看了下监控，原来我不在家的时候，狗狗趴在门口等我回家。",
                    "哈哈，我摸了摸自己的肚子，深吸一口气，原来，我没有肚脐。",
                    "哈哈，仿佛有地铁推手，只要你离门口近，分分钟把你挤成牙签。",
                    "肚子在闹脾气，它让我感到肚子饿，威胁我，让我吃东西。",
                    "【亲密爱人】，好喜欢。",
                    "哪里可以吃到好吃的螺蛳粉啊？",
                    "特辣的螺蛳粉好吃。",
                    "哈哈，那酸爽！",
                    "一入螺蛳粉深似海.",
                    "今天，我妈说我胖了。",
                    "哈哈，我妈天天说我胖，还每天给我做好吃的。",
                    "我妈经常督促我减肥。",
                    "哈哈，狗狗还会耍小聪明。",
                    "我家小白还会吃醋。",
                    "我家旺仔就知道拆家。",
                    "毛毛会在我哭的时候陪在我身边。",
                    "栗子就不一样了，经常揍邻居家的猫咪。"};
    /**
     * Holds 30 entries, matching the modulus in getMoodData, which must change with the array
     * length.
     */
    private static String[] moodData =
            {"今天依旧好想爸爸妈妈，越长大，越能感受到生命的可贵，希望他们健健康康。",
                    "来到这座城市，连看星星都成了一件幸福的事。",
                    "想去看日出，看着太阳慢慢升起。",
                    "超想养狗狗的，可是我现在连自己都养不起。",
                    "经常和闺蜜吐槽，担心给她带来负能量。她说：别人和我吐槽会给我带来负能量。但是你向我吐槽，我只会着急，想给你找解决办法。",
                    "有时候，品尝那些平时不吃的食物，也是一种美好。",
                    "那晚失眠，才发现月光会透过窗户，照在墙壁上，似乎在陪伴我，让我不那么孤独。",
                    "网上认识的男孩子，居然说要给我介绍男朋友。哈哈哈，真的是太出乎意料了。",
                    "原来有人真的会想和你聊天，而且什么都喜欢和你聊。",
                    "那天和一位男生通话，我也就和他随便聊聊，没想到他说我有趣，还一直嘎嘎笑。",
                    "爱妈妈，我都二十多岁啦，在我妈眼里就是个小孩，整天担心我没钱花。",
                    "帮我拔智齿的医生还温柔啊！看我哭了便安慰我：拔智齿没你想象的那么严重，只有一点点疼。",
                    "从工作以来，无论做什么工作都有同事带我，运气真好。",
                    "什么时候才能遇见和我相爱的人啊，我想和你爬山、露营看星星。",
                    "我最近晚上都做噩梦，睡眠不太好，醒了后，总要握着手机才能入睡。",
                    "我发现我不能减肥，因为我要养活众多的蚊子。",
                    "某天，闺蜜收到了999朵玫瑰，在包装袋里放着，全都是花蕾，泡茶的话，味道应该不错。",
                    "155的女生嫌弃我矮，我175.",
                    "每次挤地铁，我都和别人背靠背。真的是太挤了",
                    "好友列表有个人，每次给他打了一段话，最后都会清空，然后关闭对话框。",
                    "今晚朋友请吃饭，好久没和好朋友一起吃饭啦！",
                    "下雨的时候，在屋子里静静的聆听雨声，也是一种享受。",
                    "就是她，在我失落难过的时候，一直陪在我身边，我太爱她了！",
                    "我闺蜜快要结婚了，我的心情好激动！",
                    "其实，我们并不孤独，我们有太阳月亮星星作伴。",
                    "那天在医院，一个二十几岁的女生，突然哇的一声就哭了。因为她害怕打针。",
                    "我想要的人生，由我自己来添砖加瓦。",
                    "风，吹散了我的忧愁，就是吹的我凉飕飕的。",
                    "有时候，一个人静静也挺好的。",
                    "只要我跑得快，大雨就追不上我。"};

    /**
     * Case 1 yields 99 strings, case 2 yields 310 and case 3 yields 275, each in ascending order;
     * any other i yields an empty list.
     */
    public static List<String> getMyData(int i) {
        //1：1-99，2：90-399，3：25-299
        List<String> myData = new ArrayList<>();
        switch (i) {
            case 1:
                for (int j = 1; j < 100; j++) {
                    myData.add(String.valueOf(j));
                }
                break;
            case 2:
                for (int j = 90; j < 400; j++) {
                    myData.add(String.valueOf(j));
                }
                break;
            case 3:
                for (int j = 25; j < 300; j++) {
                    myData.add(String.valueOf(j));
                }
            // Case 3 falls into default, which only breaks, so its result is unaffected.
            default:
                break;
        }
        return myData;

    }

    //获取随机球
    public static List<QiuBean> getQiuBeanList() {
        list.clear();
        // nextInt(10) gives 0 to 9, so the batch holds 5 to 14 beans.
        int b = random.nextInt(10) + 5;
        for (int j = 0; j < b; j++) {
            // Each bean gets two new empty lists; the 12 is only an initial capacity, not a size.
            list.add(new QiuBean(type[random.nextInt(4)], new ArrayList(12), new ArrayList()));
        }
        return list;
    }


    public static List<String> getChatData() {
        List<String> list = new ArrayList<>();
        // Start offset into chatmsg, from 0 to 7.
        int num = random.nextInt(8);
        //每次循环都重新取随机上限
        for (int j = 0; j < random.nextInt(8) + 2; j++) {
            // With j at most 8 and num at most 7 the index stays below 16, so the modulo never
            // wraps; num 3 gives chatmsg[3], [4], [5] and so on in order.
            list.add(chatmsg[(j + num) % 35]);
        }
        return list;
    }

    public static List<String> getMoodData() {
        // Offset from 0 to 19. The 12 consecutive picks reach index 30 and wrap only when num is
        // 19, giving entries 19 to 29 and then entry 0.
        int num = random.nextInt(20);
        List<String> list = new ArrayList<>(12);
        for (int j = 0; j < 12; j++) {
            list.add(moodData[(j + num) % 30]);
        }
        return list;
    }




}
