/*
 * Runs on FiltratorNumberService's worker thread: converts each QueryNumber into a CallNumber
 * request and sends the batch with the service's request parameters to CallQuery. A null or empty
 * list sends nothing and yields null.
 */
package alnezo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class QueryNumberTask implements Callable<List<NumberInfo>> {

    final FiltratorNumberService owner;

    final List<QueryNumber> phones;

    QueryNumberTask(FiltratorNumberService owner, List<QueryNumber> phones) {
        this.owner = owner;
        this.phones = phones;
    }

    @Override
    public List<NumberInfo> call() throws Exception {
        List<NumberInfo> numberInfos = null;
        try {
            if (null != phones && phones.size() > 0) {
                List<CallNumber> requests = new ArrayList<CallNumber>();
                for (QueryNumber queryNumber : phones
                        ) {
                    CallNumber request = new CallNumber();
                    request.phoneNumber = queryNumber.number;
                    request.simId = queryNumber.simId;
                    // Contact status comes from the delegate, not from the caller's isContact
                    // field; only a result of 1 counts, so with no delegate a number is never a
                    // contact.
                    request.isContact = PhoneInfoDelegate.getInstance().isContact(queryNumber.number) == 1;
                    request.contactName = queryNumber.contactName;
                    request.date = queryNumber.date;
                    request.callType = queryNumber.callType;
                    // during is this class's name for the call duration.
                    request.duration = queryNumber.during;
                    request.callLogType = queryNumber.callLogType;
                    request.contactNameMd5 = queryNumber.contactNameMd5;
                    requests.add(request);
                }
                numberInfos = CallQuery.queryNumbers(owner.context, requests, -1, false, QueryScene.SDK, owner.buildRequestParams());
            }
        }catch (Exception e) {
            throw e;
        }
        return numberInfos;
    }
}
