/*
 * Holds one ChatMessageBeanDao and one MyRoomBeanDao for a session. Each is built from a clone of
 * the master's DAO config, with its own identity scope of the given type.
 */
package com.tree.sheep.base;

import com.tree.sheep.bean.ChatMessageBean;
import com.tree.sheep.bean.ChatMessageBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatMessageBeanDaoConfig;
    private final DaoConfig myRoomBeanDaoConfig;

    private final ChatMessageBeanDao chatMessageBeanDao;
    private final MyRoomBeanDao myRoomBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the config map shared by every
        // session from the same DaoMaster.
        chatMessageBeanDaoConfig = daoConfigMap.get(ChatMessageBeanDao.class).clone();
        chatMessageBeanDaoConfig.initIdentityScope(type);

        myRoomBeanDaoConfig = daoConfigMap.get(MyRoomBeanDao.class).clone();
        myRoomBeanDaoConfig.initIdentityScope(type);

        chatMessageBeanDao = new ChatMessageBeanDao(chatMessageBeanDaoConfig, this);
        myRoomBeanDao = new MyRoomBeanDao(myRoomBeanDaoConfig, this);

        // Registering by entity class lets the session's generic insert, update and load calls
        // find the right DAO.
        registerDao(ChatMessageBean.class, chatMessageBeanDao);
        registerDao(MyRoomBean.class, myRoomBeanDao);
    }

    public ChatMessageBeanDao getChatMessageBeanDao() {
        return chatMessageBeanDao;
    }

    public MyRoomBeanDao getMyRoomBeanDao() {
        return myRoomBeanDao;
    }

}
